/*
 * Robolectric tests for the device-check screens (screen colours, torch, touch drawing, volume,
 * vibration, help slideshow) and for the main hub's connection text, permission-gated scanner
 * entry and exit flow. Each test builds an activity with setup and drives it through clicks or
 * direct calls. Results are read from the views or from Robolectric shadows, and shown icons are
 * compared through drawableOf rather than by pixels.
 */
package com.calvetec.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvetec.care.internetspeedtest.N_WifiScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ads.HelpLoadTimerTask;

@RunWith(RobolectricTestRunner.class)
public class PhoneTestsTest {

    /**
     * The test asserts rely on drawables from one resource sharing a cached ConstantState, so
     * assertSame on it tells which image an ImageView holds.
     */
    private static Object drawableOf(Context context, int resId) {
        return context.getResources().getDrawable(resId).getConstantState();
    }

    @Test
    public void screenColoursChangeOnTap() {
        Test_Screen screen = Robolectric.buildActivity(Test_Screen.class).setup().get();
        View area = screen.findViewById(R.id.screen_area);
        area.performClick();
        // Colours are ARGB: the first tap gives opaque red, the second opaque green.
        assertEquals(0xFFFF0000, ((ColorDrawable) area.getBackground()).getColor());
        area.performClick();
        assertEquals(0xFF00FF00, ((ColorDrawable) area.getBackground()).getColor());
    }

    @Test
    public void torchTurnsOnThenOff() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 is registered before the screen is built, so the screen finds a camera on
        // create; torch state is then read by that id.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Test_Flash flash = Robolectric.buildActivity(Test_Flash.class).setup().get();
        flash.flashToggle.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertSame(drawableOf(flash, R.drawable.switch_on), flash.flashToggle.getDrawable().getConstantState());
        flash.flashToggle.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertSame(drawableOf(flash, R.drawable.switch_off), flash.flashToggle.getDrawable().getConstantState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void touchDrawsACircleWhereTouched() {
        Test_Touch_Screen touch = Robolectric.buildActivity(Test_Touch_Screen.class).setup().get();
        TouchHandle view = touch.touchView;
        long now = SystemClock.uptimeMillis();
        // A down event at x 200, y 300, with down time and event time both now and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200f, 300f, 0));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(1, view.touchPoints.size());
        // The pixel at the touch point is opaque blue, while a pixel far from it stays 0, fully
        // transparent, so the view paints only near the touch and draws no background there.
        assertEquals(0xFF0000FF, bitmap.getPixel(200, 300));
        assertEquals(0, bitmap.getPixel(450, 780));
    }

    @Test
    public void volumeBarSetsStreamAndMuteTogglesIcon() {
        // The device's default ringtone, so the sound toggle has something to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        Test_Volume volume = Robolectric.buildActivity(Test_Volume.class).setup().get();
        AudioManager audio = (AudioManager) volume.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = volume.findViewById(R.id.vol);
        // Moving the bar sets the ring stream volume to its progress, here 3.
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        // The first tap plays the ringtone registered above and shows sound_on; the second shows
        // switch_off.
        volume.soundIcon.performClick();
        assertSame(drawableOf(volume, R.drawable.sound_on), volume.soundIcon.getDrawable().getConstantState());
        assertTrue(volume.ringtone.isPlaying());
        volume.soundIcon.performClick();
        assertSame(drawableOf(volume, R.drawable.switch_off), volume.soundIcon.getDrawable().getConstantState());
    }

    @Test
    public void vibrationStartsAndStops() {
        Test_Vibr vibr = Robolectric.buildActivity(Test_Vibr.class).setup().get();
        Vibrator vibrator = (Vibrator) vibr.getSystemService(Context.VIBRATOR_SERVICE);
        // A tap starts a 2000 ms vibration and shows vibrate_on; a second tap stops it.
        vibr.soundIcon.performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2000L, shadowOf(vibrator).getMilliseconds());
        assertSame(drawableOf(vibr, R.drawable.vibrate_on), vibr.soundIcon.getDrawable().getConstantState());
        vibr.soundIcon.performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void helpSlideshowWrapsToTheFirstImage() {
        N_Help help = Robolectric.buildActivity(N_Help.class).setup().get();
        // The task is run directly on the test thread, without a timer. Each run moves the static
        // currentSlide on by one; e.g. with four images it reads 1, 2, 3, and the run after the
        // last image wraps to 0.
        HelpLoadTimerTask tick = new HelpLoadTimerTask(help);
        for (int i = 1; i < help.slideImages.length; i++) {
            tick.run();
            assertEquals(i, N_Help.currentSlide);
        }
        tick.run();
        assertEquals(0, N_Help.currentSlide);
        assertSame(drawableOf(help, help.slideImages[0]), help.animatedImage.getDrawable().getConstantState());
    }

    @Test
    public void hubRefreshShowsTheSeededConnection() throws Exception {
        // Seeded before the hub is built, so it reads the Wi-Fi connection on create.
        DeviceState.apply(RuntimeEnvironment.getApplication(), DeviceState.props("network=wifi", "wifi.ssid=CafeNet"));
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(hub.getString(R.string.connected_wifi), hub.connectionText.getText().toString());
        assertEquals("CafeNet", ((TextView) hub.findViewById(R.id.txt_network_name)).getText().toString());
    }

    @Test
    public void locationGatedEntryOpensOnlyAfterTheGrant() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.findViewById(R.id.menu_wifi_scanner).performClick();
        // Only the permission request opens; the scanner waits for the grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivity().getAction());
        // getNextStartedActivity consumes each intent, so null here shows that the permission
        // request was the only start.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric doesn't answer permission requests, so the grant is recorded on the
        // application and the result callback is called by hand.
        hub.onRequestPermissionsResult(MainActivity.LOCATION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(N_WifiScanner.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheHubOffersExitWhoseYesOpensTheStore() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back goes through the dispatcher, and the hub answers it by starting ExitApp.
        hub.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ExitApp.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Robolectric doesn't launch started intents, so ExitApp is built separately.
        ExitApp exit = Robolectric.buildActivity(ExitApp.class).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        // Yes starts a view intent for the app's store page.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.batteryhealth.batterycare", store.getDataString());
    }
}
