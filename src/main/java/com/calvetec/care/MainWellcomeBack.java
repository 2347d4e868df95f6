/*
 * Sets the welcome back layout, hands its back image to OnClickHandler kind 2, and registers the
 * activity with ActivityTaskRegistry.
 */
package com.calvetec.care;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.overlay.OnClickHandler;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/** Welcome back: its button returns to the hub. */
public class MainWellcomeBack extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wellcome_back);
        findViewById(R.id.imgBack).setOnClickListener(new OnClickHandler(this, 2));
        // Kind 7 belongs to this screen; the other screens register their own kinds.
        ActivityTaskRegistry.register(this, new ActivityTask(this, 7));
    }
}
