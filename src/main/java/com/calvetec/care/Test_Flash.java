/*
 * Sets up the flash test. The back image and the flash image both go to FlashClickListener, kind 0
 * for back and kind 1 for the toggle, and the activity registers as ActivityTask kind 4.
 */
package com.calvetec.care;

import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FlashClickListener;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/** Flash test: the switch turns the torch of the first camera on and off. */
public class Test_Flash extends AppCompatActivity {
    /**
     * This starts false, so the screen opens treating the torch as off.
     */
    public boolean flashOn = false;
    public CameraManager cameraManager;
    public ImageView flashToggle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_flash);
        findViewById(R.id.imgBack).setOnClickListener(new FlashClickListener(this, 0));
        flashToggle = findViewById(R.id.imgFlash);
        flashToggle.setOnClickListener(new FlashClickListener(this, 1));
        ActivityTaskRegistry.register(this, new ActivityTask(this, 4));
    }
}
