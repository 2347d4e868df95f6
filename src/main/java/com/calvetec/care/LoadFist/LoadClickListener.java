package com.calvetec.care.LoadFist;

import android.content.Intent;
import android.view.View;

import com.calvetec.care.MainActivity;

/** Load1's clicks: kinds 0 and 1 highlight that icon, kind 2 (the welcome text) goes on to the main screen. */
public final class LoadClickListener implements View.OnClickListener {
    public final Load1 load1;
    public final int kind;

    public LoadClickListener(Load1 load1, int kind) {
        this.load1 = load1;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // The index is set before highlightSelected runs, so the highlight uses the new
                // choice.
                load1.selectedIndex = kind;
                Load1.highlightSelected(load1);
                return;
            default:
                load1.startActivity(new Intent(load1, MainActivity.class));
                // finish removes Load1, so going back from the main screen does not return here.
                load1.finish();
        }
    }
}
