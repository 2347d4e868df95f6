/*
 * Runs single pings to a host the user types and lists each reply, newest first. The list view is
 * backed by a ScanListAdapter over pingResults. runPing adds to that list on the UI thread, and
 * clearResults empties it. runPing runs the system ping command and blocks until it exits, then
 * posts its parsed row to the UI thread. Starting and stopping are handled by PingToggleListener
 * and stopRunnable, and pending stopRunnable posts are removed from handler in onDestroy and
 * clearResults.
 */
package com.calvetec.care.internetspeedtest;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdLoader;
import com.calvetec.care.R;

import app.monitor.PingToggleListener;
import app.monitor.RowData;
import app.monitor.ScanListAdapter;

import app.speedtest.StartupTask;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class N_Pingcmd extends AppCompatActivity {
    public EditText hostInput;
    public Handler handler;
    /**
     * Newest reply at index 0; it is changed only on the UI thread, and resultAdapter must be
     * notified after each change.
     */
    public ArrayList<RowData> pingResults;
    public ScanListAdapter resultAdapter;
    public int pingCount = 0;
    public final StartupTask stopRunnable = new StartupTask(N_Pingcmd.this, 24);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_pingcmd);

        this.hostInput = (EditText) findViewById(R.id.networkSSID);
        final TextView pingStatus = (TextView) findViewById(R.id.btnPingVal);


        this.pingResults = new ArrayList<>();

        // Bound only briefly: the ScanListAdapter over the same list replaces it a few lines
        // below.
        ArrayAdapter<RowData> adapter = new ArrayAdapter<>(N_Pingcmd.this,
                android.R.layout.activity_list_item, pingResults);
        ListView resultView = (ListView) findViewById(R.id.ping_list);
        resultView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ScanListAdapter scanAdapter = new ScanListAdapter(1);
        scanAdapter.items = pingResults;
        scanAdapter.inflater = LayoutInflater.from(this);
        resultAdapter = scanAdapter;
        resultView.setAdapter(resultAdapter);
        resultView.smoothScrollToPosition(0);

        this.handler = new Handler();
        TextView clickBtn = (TextView) findViewById(R.id.click);
        clickBtn.setOnClickListener(new PingToggleListener(N_Pingcmd.this, pingStatus, clickBtn));


        View home_image = findViewById(2131231019);
        home_image.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        ActivityTask activityTask = new ActivityTask(N_Pingcmd.this, 18);
        ActivityTaskRegistry.register(N_Pingcmd.this, activityTask);

        SharedPreferences pref = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getInt("Premium", 0) == 0) {
            if (!pref.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(N_Pingcmd.this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running ping stops with the screen.
        this.handler.removeCallbacks(this.stopRunnable);
    }

    /**
     * Removes any pending stopRunnable, then empties the list and refreshes the view; any
     * exception thrown here is ignored.
     */
    public final void clearResults() {
        try {
            this.handler.removeCallbacks(this.stopRunnable);
            this.pingResults.clear();
            this.resultAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Static and given the activity; it blocks on the ping process, and its only UI change is
     * posted through runOnUiThread.
     */
    public static void runPing(N_Pingcmd npping) {
        String pingHost = npping.hostInput.getText().toString();


        try {
            // -c 1 sends one echo request and -w 1 caps the run at one second, so at most one
            // reply line comes back.
            String pingCommand = "ping -c 1 -w 1 " + pingHost;
            Process process = Runtime.getRuntime().exec(pingCommand);

            process.waitFor();

            // Only exit code 0, meaning a reply arrived, reads the output; any other exit adds
            // nothing.
            if (process.exitValue() == 0) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                int lineCounter = 0;
                while ((line = reader.readLine()) != null) {
                    // the second output line is the reply with address, ttl and time
                    if (lineCounter == 1) {

                        // The reply line must contain "from", "=" and "ms". A name is followed by
                        // its address in parentheses; a numeric address ends at ": ".
                        int nameEnd = line.contains("(") ? line.indexOf("(") : line.indexOf(": ");
                        String address = line.contains("(") ? line.substring(line.indexOf("(") + 1, line.indexOf(")"))
                                : line.substring(line.indexOf("from") + 5, nameEnd);
                        // The time keeps its unit; in the example it is "2.31 ms", and it becomes
                        // the row title.
                        String time = line.substring(line.lastIndexOf("=") + 1);
                        String host = "from " + line.substring(line.indexOf("from") + 4,
                                nameEnd);
                        String ttl = "";
                        String[] token = line.split(" ");

                        for (int i = 0; i < token.length; i++) {
                            if (token[i].contains("ttl")) {
                                ttl = ttl + "\n" + token[i];
                            }
                        }

                        String time_ms = line.substring((line.lastIndexOf("=") + 1), line.lastIndexOf("ms"));

                        RowData row = new RowData();
                        row.detail = address;
                        row.subtitle = host + ttl;
                        row.title = time;
                        // Inserting at index 0 keeps the newest result first; the list and its
                        // view change on the UI thread.
                        npping.runOnUiThread(new Runnable() {
                            public void run() {
                                npping.pingResults.add(0, row);
                                npping.resultAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    // Counts every output line, so only the line at index 1 is parsed and the
                    // others are skipped.
                    lineCounter++;
                }
                process.destroy();
            } else {
                process.destroy();
                return;
            }
        } catch (Exception e) {
            // Any exception from starting, waiting on or parsing the command is only logged, and
            // no row is added for that run.
            Log.v("speedtest", "PING er : " + e.toString());
        }


    }


}
