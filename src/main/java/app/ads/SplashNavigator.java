/*
 * Waits six seconds on the splash screen and then starts MainActivity.
 */
package app.ads;

import android.content.Intent;
import android.os.CountDownTimer;

import com.calvetec.care.MainActivity;
import com.calvetec.care.Splash;

public final class SplashNavigator extends CountDownTimer {
    public final Splash splash;

    public SplashNavigator(Splash splash) {
        // The interval equals the duration, so onTick does no work and only onFinish matters.
        super(6000, 6000);  // millisInFuture, countDownInterval
        this.splash = splash;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        Splash splash = this.splash;
        splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
    }
}
