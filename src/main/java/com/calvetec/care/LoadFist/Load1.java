/*
 * Sets up a screen with two tappable icons and a tappable text label, each wired to a
 * LoadClickListener that carries its own index, and attaches a ContentFragment that has no
 * container view. The icons are kept in iconViews in a fixed order so that highlightSelected can
 * tint them by position using selectedIndex.
 */
package com.calvetec.care.LoadFist;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.care.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Load1 extends AppCompatActivity {
    /**
     * Holds the battery icon at index 0 and the usage icon at index 1; it is filled in onCreate,
     * so it is null before then.
     */
    public ArrayList<ImageView> iconViews;
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load1);

        TextView welcomeText = findViewById(R.id.lblCountrySim);
        ImageView batteryIcon = (ImageView) findViewById(R.id.imgBattery);
        ImageView usageIcon = (ImageView) findViewById(R.id.imgUsage);
        iconViews = new ArrayList();
        this.iconViews.add(batteryIcon);
        this.iconViews.add(usageIcon);
        ContentFragment contentFragment = new ContentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added with no container id and no tag, so it gets no place in this
        // layout.
        transaction.add(contentFragment, null);
        transaction.commit();
        batteryIcon.setOnClickListener(new LoadClickListener(this, 0));
        usageIcon.setOnClickListener(new LoadClickListener(this, 1));
        welcomeText.setOnClickListener(new LoadClickListener(this, 2));

        ActivityTaskRegistry.register(this, new ActivityTask(this, 11));
        SharedPreferences adPrefs = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        adPrefs.edit();
        int state = adPrefs.getInt("Premium", 0);
        // This branch only logs; nothing is shown, hidden or loaded here, whatever the stored
        // values are.
        if (state == 0 && adPrefs.getBoolean("isRemoveAd", false)) {
            Log.d("RemoveAds", "Remove ads On");
        }
    }

    /**
     * Tints every icon light grey, then tints the one at selectedIndex red, so exactly one stays
     * highlighted; selectedIndex must be 0 or 1 or get throws IndexOutOfBoundsException, and
     * onCreate must already have run so that iconViews is not null.
     */
    public static void highlightSelected(Load1 load1) {
        for (int i = 0; i < load1.iconViews.size(); i++) {
            ((ImageView) load1.iconViews.get(i)).setColorFilter(Color.parseColor("#E3E3E3"));
        }
        ((ImageView) load1.iconViews.get(load1.selectedIndex)).setColorFilter(Color.parseColor("#F44336"));
    }
}
