/*
 * Handles the two buttons of the Test_Flash screen, chosen by action: 0 switches the torch off if
 * it was on and returns to MainActivity, while any other value toggles the torch and keeps flashOn
 * and the switch icon in step with it. Both paths use the first id in the camera list and share
 * the cameraManager and flashOn fields of the Test_Flash instance.
 */
package app.ads;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.calvetec.care.MainActivity;
import com.calvetec.care.R;
import com.calvetec.care.Test_Flash;

public final class FlashClickListener implements View.OnClickListener {
    public final int action;
    public final Test_Flash flash;

    public FlashClickListener(Test_Flash flash, int action) {
        this.action = action;
        this.flash = flash;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // An empty camera id list or a failing setTorchMode call is swallowed here, so the
                // jump to MainActivity below still happens.
                try {
                    if (flash.flashOn) {
                        if (flash.cameraManager != null) {
                            String cameraId = flash.cameraManager.getCameraIdList()[0];
                            flash.cameraManager.setTorchMode(cameraId, false);
                        }
                    }
                } catch (Exception ignored) {
                }

                flash.startActivity(new Intent(flash.getApplicationContext(), MainActivity.class));
                break;
            default:
                if (flash.flashOn) {
                    try {
                        if (flash.cameraManager != null) {
                            String cameraId = flash.cameraManager.getCameraIdList()[0];
                            flash.cameraManager.setTorchMode(cameraId, false);
                        }
                    } catch (Exception ignored) {
                    }

                    // flashOn and the off icon are updated even when switching the torch off threw
                    // above.
                    flash.flashOn = false;
                    flash.flashToggle.setImageDrawable(flash.getResources().getDrawable(R.drawable.switch_off));
                } else {
                    try {
                        // The manager is fetched on each switch-on, so this branch works even when
                        // the field was still null from before.
                        flash.cameraManager = (CameraManager) flash.getSystemService("camera");
                        if (flash.cameraManager != null) {
                            String cameraId = flash.cameraManager.getCameraIdList()[0];
                            flash.cameraManager.setTorchMode(cameraId, true);
                        }
                    } catch (Exception e) {
                        // The torch stays off, and so do flashOn and the icon.
                        return;
                    }

                    flash.flashOn = true;
                    flash.flashToggle.setImageDrawable(flash.getResources().getDrawable(R.drawable.switch_on));
                }
        }
    }
}
