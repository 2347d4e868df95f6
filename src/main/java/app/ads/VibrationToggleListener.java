/*
 * Handles the Test_Vibr buttons: action 0 stops any vibration and returns to MainActivity, and any
 * other action toggles a two-second vibration, using tapCount as the on/off state.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.calvetec.care.MainActivity;
import com.calvetec.care.Test_Vibr;

public final class VibrationToggleListener implements View.OnClickListener {
    public final int action;
    public final Test_Vibr vibrator;

    public VibrationToggleListener(Test_Vibr vibrator, int action) {
        this.action = action;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                try {
                    // A failure from cancel is ignored so that the return to MainActivity is still
                    // reached.
                    vibrator.vibrator.cancel();
                } catch (Exception ignored) {}

                vibrator.startActivity(new Intent(vibrator.getApplicationContext(), MainActivity.class));
                break;
            default:
                // tapCount only alternates between 0 and 1 here; any nonzero value counts as on,
                // so the next tap resets it to 0 and cancels.
                if (vibrator.tapCount == 0) {
                    vibrator.tapCount = 1;
                    vibrator.soundIcon.setImageDrawable(vibrator.getResources().getDrawable(2131165476));
                    vibrator.vibrator.vibrate(2000L);
                } else {
                    vibrator.tapCount = 0;
                    vibrator.soundIcon.setImageDrawable(vibrator.getResources().getDrawable(2131165477));
                    vibrator.vibrator.cancel();
                }
        }
    }
}
