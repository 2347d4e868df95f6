/*
 * Handles Test_Screen taps: action 0 returns to MainActivity, and any other action paints the
 * tapped view with the next colour from screenColors.
 */
package app.ads;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.calvetec.care.MainActivity;
import com.calvetec.care.Test_Screen;

public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    public final Test_Screen screen;

    public ScreenClickListener(Test_Screen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
                break;
            default:
                v.setBackgroundColor(Color.parseColor(screen.screenColors[screen.colorIndex]));
                // colorIndex wraps after 7, so screenColors needs at least seven entries; for
                // example, index 6 paints entry 6, becomes 7 and is reset to 0.
                if (++screen.colorIndex == 7) {
                    screen.colorIndex = 0;
                }
        }
    }
}
