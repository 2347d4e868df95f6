/*
 * Handles the Test_Volume buttons: action 0 hands off to stopAndGoToMain, and any other action
 * toggles ringtone playback, with tapCount as the on/off state and soundIcon showing it.
 */
package app.ads;

import android.view.View;

import com.calvetec.care.R;
import com.calvetec.care.Test_Volume;

public final class VolumeToggleListener implements View.OnClickListener {
    public final int action;
    public final Test_Volume volumeActivity;

    public VolumeToggleListener(Test_Volume volumeActivity, int action) {
        this.action = action;
        this.volumeActivity = volumeActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                volumeActivity.stopAndGoToMain();
                break;
            default:
                // Only 0 counts as off: it becomes 1 and starts the ringtone, while any other
                // value is reset to 0, shows switch_off and stops playback.
                if (volumeActivity.tapCount == 0) {
                    volumeActivity.tapCount = 1;
                    volumeActivity.soundIcon.setImageDrawable(volumeActivity.getResources().getDrawable(2131165473));
                    volumeActivity.ringtone.play();
                } else {
                    volumeActivity.tapCount = 0;
                    volumeActivity.soundIcon.setImageDrawable(volumeActivity.getResources().getDrawable(R.drawable.switch_off));
                    volumeActivity.ringtone.stop();
                }
        }
    }
}
