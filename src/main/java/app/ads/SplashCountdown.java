/*
 * Runs the splash countdown: seven seconds, ticking once per second into statusText, then asks the
 * app's ad manager to show the app open ad.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calvetec.care.MyApplication;
import com.calvetec.care.Splash;

import java.util.concurrent.TimeUnit;

public final class SplashCountdown extends CountDownTimer {
    public final Splash splash;
    public final TextView statusText;

    public SplashCountdown(Splash splash, TextView statusText) {
        super(7000L, 1000L);
        this.splash = splash;
        this.statusText = statusText;
    }

    @Override
    public final void onTick(long millisUntilFinished){
        // toSeconds truncates, so 1 is added: with 6,999 ms left this shows 7 rather than 6, and a
        // tick never shows 0.
        splash.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
        statusText.setText("App is done loading in: " + splash.secondsLeft);
    }

    @Override
    public final void onFinish() {
        splash.secondsLeft = 0;
        statusText.setText("Done.");
        MyApplication application = (MyApplication) splash.getApplication();
        // If no ad is loaded, or the loaded one is four hours old or more, showAd calls
        // onAdFinished on the callback at once.
        application.adManager.showAd(splash, new SharedCallback(this, 5));
    }
}
