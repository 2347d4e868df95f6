/*
 * Passes each seek bar move straight on as the volume of audio stream 2.
 */
package app.ads;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekBarListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic changes alike; progress is used unchanged as the
        // volume index, and flags 0 sets it without showing the system volume UI.
        this.audioManager.setStreamVolume(2, progress, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
