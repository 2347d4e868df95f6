/*
 * Shows the ring-volume test screen: a vertical seek bar is set to the ring stream's range and
 * current level, and its VolumeSeekBarListener is handed the AudioManager to act on. The default
 * ringtone is loaded into a field, and stopAndGoToMain stops it before opening MainActivity. The
 * back button and the sound icon each get a VolumeToggleListener with its own index. Ads follow
 * the same preference check as the other test screens.
 */
package com.calvetec.care;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.ads.AdLoader;
import app.ads.VolumeToggleListener;
import app.ads.VolumeSeekBarListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import androidx.appcompat.app.AppCompatActivity;

public class Test_Volume extends AppCompatActivity {


    /**
     * Default ringtone from RingtoneManager; it can be null when the device has no default
     * ringtone, and stopAndGoToMain tolerates that.
     */
    public Ringtone ringtone;
    public ImageView soundIcon;
    public int tapCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_volume);
        ImageButton backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new VolumeToggleListener(this, 0));

        ActivityTaskRegistry.register(this, new ActivityTask(this, 10));

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);


        VerticalSeekBar verticalSeekBar = findViewById(R.id.vol);
        // The bar's range equals the ring stream's number of steps, so progress maps one to one to
        // volume: with a maximum of 7 and a current volume of 5, the thumb sits at 5 of 7.
        verticalSeekBar.setMax(maxVolume);
        verticalSeekBar.setProgress(currentVolume);


        verticalSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(audioManager));


        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);

        soundIcon = (ImageView) findViewById(R.id.imgSound);
        soundIcon.setOnClickListener(new VolumeToggleListener(this, 1));


        // ads are loaded only for non-premium users who have not removed them
        SharedPreferences adPrefs = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        adPrefs.edit();
        int state = adPrefs.getInt("Premium", 0);
        // A non-zero Premium leaves the ad template untouched and requests nothing.
        if (state == 0) {
            if (!adPrefs.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(this);

            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.templateViewCustom);
                template.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the ringtone if it is playing and ignores any failure there, including a null
     * ringtone, so that navigation still happens; it then starts MainActivity without finishing
     * this activity, which stays on the back stack.
     */
    public final void stopAndGoToMain() {
        try {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch (Exception e) {

        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }


}
