/*
 * Runs the help slideshow. onCreate resets currentSlide and shows the first image. onStart
 * schedules HelpLoadTimerTask on a fresh Timer, and onStop cancels that Timer.
 */
package com.calvetec.care;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.ads.HelpLoadTimerTask;
import app.ads.overlay.OnClickHandler;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/** Help: a slideshow of slideImages in animatedImage, one every slideIntervalMs, wrapping to the first. */
public class N_Help extends AppCompatActivity {
    /**
     * This is static, so it outlives the activity; onCreate puts it back to 0 so a reopened help
     * screen starts on the first slide.
     */
    public static int currentSlide = 0;
    public final int[] slideImages = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3, R.drawable.help_4};
    public final long slideIntervalMs = 3000;
    public ImageView animatedImage;
    public Timer slideshowTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_help);
        animatedImage = findViewById(R.id.animatedImage);
        currentSlide = 0;
        animatedImage.setImageResource(slideImages[currentSlide]);
        findViewById(R.id.imgBack).setOnClickListener(new OnClickHandler(this, 3));
        ActivityTaskRegistry.register(this, new ActivityTask(this, 6));
    }

    @Override
    public void onStart() {
        super.onStart();
        slideshowTimer = new Timer();
        // The first tick comes after 3000 ms, then one every 3000 ms. A new Timer is made on each
        // start because a cancelled Timer cannot be scheduled again.
        slideshowTimer.schedule(new HelpLoadTimerTask(this), slideIntervalMs, slideIntervalMs);
    }

    @Override
    public void onStop() {
        // The timer stops when the screen leaves.
        slideshowTimer.cancel();
        super.onStop();
    }
}
