/*
 * Binds the touch test: touchView keeps the layout's TouchHandle, the back image goes to
 * OnClickHandler kind 4, and the activity registers as ActivityTask kind 5.
 */
package com.calvetec.care;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.overlay.OnClickHandler;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/** Touch test: TouchHandle draws a circle under each finger. */
public class Test_Touch_Screen extends AppCompatActivity {
    public TouchHandle touchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_touch_screen);
        // touch_view must be declared as a TouchHandle in the layout, or this assignment throws
        // ClassCastException.
        touchView = findViewById(R.id.touch_view);
        findViewById(R.id.imgBack).setOnClickListener(new OnClickHandler(this, 4));
        ActivityTaskRegistry.register(this, new ActivityTask(this, 5));
    }
}
