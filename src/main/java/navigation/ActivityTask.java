package navigation;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.calvetec.care.R;

/**
 * The system back key of one screen, made on the screen's create. kind picks the screen, and back
 * does what that screen's own back button does: it clicks that button, or finishes a screen that
 * has none.
 */
public final class ActivityTask extends OnBackPressedCallback {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityTask(AppCompatActivity activity, int kind) {
        // True enables the callback at once, so back is intercepted from creation.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        int backButton;
        switch (this.kind) {
            case 1: backButton = R.id.btn_pro_back; break;
            // The hub is not finished; ExitApp opens on top of it.
            case 8: this.activity.startActivity(new android.content.Intent(this.activity, com.calvetec.care.ExitApp.class)); return;
            case 3: case 4: case 5: case 6: case 7:
            case 9:
            case 10: backButton = R.id.imgBack; break;
            case 12:
            case 13: backButton = R.id.btnBack; break;
            case 14: backButton = R.id.back_image; break;
            case 15: backButton = R.id.home_image; break;
            case 16: backButton = R.id.backicon; break;
            case 17: backButton = R.id.back_click; break;
            case 18: backButton = R.id.ping_home_image; break;
            case 19: backButton = R.id.btn_speed_back; break;
            case 20: backButton = R.id.btn_whois_back; break;
            case 21: backButton = R.id.btn_wifiinfo_back; break;
            case 22: backButton = R.id.btn_scanner_back; break;
            // 2 (ExitApp) and 11 (Load1) have no back button.
            default: this.activity.finish(); return;
        }
        // The layout of the screen must contain this id; otherwise findViewById returns null and
        // the click throws.
        this.activity.findViewById(backButton).performClick();
    }
}
