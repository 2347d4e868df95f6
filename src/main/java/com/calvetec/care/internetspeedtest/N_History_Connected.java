/*
 * Lists saved connection speed-test results from the local SQLite table tbl_Hist_Connect, highest
 * key first. onCreate creates the list, hides the empty-history warning and calls loadHistory.
 * loadHistory reads every row into SpeedResult objects, closes the database and binds the results
 * to the list view, or shows the warning when there are none. The status image gets a
 * HotspotClickListener with its own DbHelper. Ads load unless the user is premium or has removed
 * ads.
 */
package com.calvetec.care.internetspeedtest;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;
import com.calvetec.care.R;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdLoader;

import monitor.DbHelper;
import app.monitor.HotspotClickListener;
import app.monitor.ScanListAdapter;
import app.monitor.SpeedResult;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class N_History_Connected extends AppCompatActivity {
    public TextView warningTextView;
    /**
     * loadHistory replaces this reference with the newly read results rather than refilling it in
     * place.
     */
    public ArrayList<SpeedResult> list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_history_connect_wifi);

        // Must be non-null before loadHistory runs, because loadHistory reads its size first.
        list = new ArrayList<>();

        warningTextView = (TextView) (findViewById(R.id.warningTextView));
        warningTextView.setVisibility(View.GONE);

        loadHistory();


        ImageButton home_image = (ImageButton) findViewById(R.id.home_image);
        home_image.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ActivityTask activityTask = new ActivityTask(N_History_Connected.this, 15);
        ActivityTaskRegistry.register(N_History_Connected.this, activityTask);

        DbHelper dbHelper = new DbHelper(N_History_Connected.this);
        findViewById(R.id.statusimg).setOnClickListener(new HotspotClickListener(N_History_Connected.this, dbHelper, 2));

        SharedPreferences pref = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getInt("Premium", 0) == 0) {
            if (!pref.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                // Besides the native ad, this screen also requests an interstitial.
                AdLoader.loadInterstitial(this);
                AdLoader.loadNativeAd(N_History_Connected.this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);

            }
        }
    }


    public final void loadHistory() {
        DbHelper dbHelper = new DbHelper(this);

        if (list.size() > 0) {
            list.clear();
        }

        ArrayList<SpeedResult> results = new ArrayList<SpeedResult>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // Descending key_id_connect order puts the row with the highest key at the top of the
        // list.
        String selectQuery = "select * from tbl_Hist_Connect ORDER BY key_id_connect DESC";

        try {
            Cursor cursor = database.rawQuery(selectQuery, null);
            // On an empty result moveToFirst leaves the cursor past the end, so isAfterLast is
            // true at once and the loop body never runs.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                SpeedResult result = new SpeedResult();

                // Column 0 is read but not stored; columns 1 to 8 fill the result fields in table
                // order.
                cursor.getInt(0);
                result.downloadSpeed = cursor.getString(1);
                result.uploadSpeed = cursor.getString(2);
                result.date = cursor.getString(3);
                result.connect = cursor.getString(4);
                result.securPower = cursor.getString(5);
                result.publicIP = cursor.getString(6);
                result.server = cursor.getString(7);
                result.ping = cursor.getString(8);

                results.add(result);
                cursor.moveToNext();
            }

            cursor.close();
        } catch (Exception e) {

        }

        // Runs after the try on both the success and the failure path. If reading failed, results
        // keeps the rows added before the failure, and those are shown.
        database.close();
        list = results;

        // A plain ArrayAdapter is bound first; when rows exist it is replaced below by a
        // ScanListAdapter over the same list.
        ArrayAdapter<SpeedResult> adapter = new ArrayAdapter<SpeedResult>(N_History_Connected.this,
                android.R.layout.activity_list_item, list);


        ListView listView = (ListView) findViewById(R.id.historyListView);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // An empty result keeps the plain adapter over the empty list and shows the warning text.
        if (list.size() > 0) {
            ScanListAdapter scanAdapter = new ScanListAdapter(2);
            scanAdapter.items = list;
            scanAdapter.inflater = LayoutInflater.from(this);
            listView.setAdapter(scanAdapter);
            warningTextView.setVisibility(View.GONE);
        } else {
            warningTextView.setVisibility(View.VISIBLE);

        }
    }

}
