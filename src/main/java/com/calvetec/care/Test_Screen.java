/*
 * Sets up the colour test. ScreenClickListener kind 0 handles the back image and kind 1 handles
 * taps on screen_area, and the activity registers as ActivityTask kind 3.
 */
package com.calvetec.care;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ScreenClickListener;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/** Screen colour test: each tap on the screen paints the next of seven colours. */
public class Test_Screen extends AppCompatActivity {
    public final String[] screenColors = {"#FF0000", "#00FF00", "#0000FF", "#FFFFFF", "#000000", "#FFFF00", "#00FFFF"};
    /**
     * This indexes screenColors, valid from 0 to 6, and starts at the first entry.
     */
    public int colorIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_screen);
        findViewById(R.id.imgBack).setOnClickListener(new ScreenClickListener(this, 0));
        findViewById(R.id.screen_area).setOnClickListener(new ScreenClickListener(this, 1));
        ActivityTaskRegistry.register(this, new ActivityTask(this, 3));
    }
}
