/*
 * Runs a network speed test screen: onCreate binds the gauge, progress bars and text views, wires
 * two click listeners, registers an ActivityTask and shows or hides a native ad according to
 * stored preferences. Download speed comes from timing a GET whose body is read as text, ping from
 * one run of the system ping command, and upload from posting random form text while watching
 * device-wide traffic counters. downloadSpeedTest writes lastSpeedMbps, and measureUploadSpeed
 * reads it as both cap and fallback, so the upload figure depends on a download having run first.
 * executeTest hands a result model to DbHelper.
 */
package com.calvetec.care.internetspeedtest;

import org.apache.http.client.HttpClient;

import org.apache.http.impl.client.DefaultHttpClient;

import org.apache.http.message.BasicNameValuePair;

import org.apache.http.params.BasicHttpParams;

import org.apache.http.util.EntityUtils;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;
import com.shinelw.library.ColorArcProgressBar;

import app.monitor.NetworkUtils;
import app.monitor.SpeedResult;
import app.monitor.SpeedTestClickListener;
import monitor.DbHelper;

import androidx.appcompat.app.AppCompatActivity;

import speedgen.RandomSpeedGen;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpGet;

public class N_SpeedTest extends AppCompatActivity {
    public ProgressBar downloadProgress;
    /**
     * Last download rate in Mbps. In this class it is written only by downloadSpeedTest and only
     * after a successful read of at least 1024 characters, so it stays 0.0 until then.
     */
    public double lastSpeedMbps;
    public RelativeLayout adContainer;
    public SpeedResult speedModel;
    public ArrayList resultsList;
    public ArrayList historyList;
    public TextView startButton;
    public ImageView backImage;
    public TextView downloadSpeedText;
    public ProgressBar uploadProgress;
    public ProgressBar pingProgress;
    public TextView linkSpeedText;
    public TextView uploadSpeedText;
    public TextView pingText;
    public TextView statusText;
    public ColorArcProgressBar speedGauge;
    public float progressValue = 0.0f;
    public int pingCount = 0;
    public String downloadSpeedValue = "";
    public String uploadSpeedValue = "";
    public TextView networkNameText;
    public TextView ipAddressText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427368);
        speedModel = new SpeedResult();
        startButton = (TextView) findViewById(2131231326);
        pingText = (TextView) findViewById(2131231386);
        statusText = (TextView) findViewById(2131231354);
        backImage = (ImageView) findViewById(2131230996);
        resultsList = new ArrayList();
        historyList = new ArrayList();
        downloadSpeedText = (TextView) findViewById(2131231317);
        ipAddressText = (TextView) findViewById(2131231321);
        networkNameText = (TextView) findViewById(2131231320);
        linkSpeedText = (TextView) findViewById(2131231324);
        uploadSpeedText = (TextView) findViewById(2131231325);
        speedGauge = (ColorArcProgressBar) findViewById(2131230814);
        downloadProgress = (ProgressBar) findViewById(2131231161);
        uploadProgress = (ProgressBar) findViewById(2131231162);
        pingProgress = (ProgressBar) findViewById(2131231163);
        adContainer = (RelativeLayout) findViewById(2131231184);
        // The ad container starts hidden whatever the preferences say.
        adContainer.setVisibility(View.GONE);
        ((ImageButton) findViewById(2131230967)).setOnClickListener(new SpeedTestClickListener(this, 0));
        // The sibling screens register the same way with 20, 21 and 22.
        ActivityTask task = new ActivityTask(this, 19);
        ActivityTaskRegistry.register(this, task);
        startButton.setOnClickListener(new SpeedTestClickListener(this, 1));
        // Mode 0 is MODE_PRIVATE; the same preferences file is read by every screen in this
        // package.
        SharedPreferences sharedPreferences = getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
        sharedPreferences.edit();
        // Ads are handled only when Premium is 0, which is also the default for a missing key; any
        // other value skips both the ad load and hiding the template view.
        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if (!sharedPreferences.getBoolean("isRemoveAd", false)) {
                // Consent is requested before the native ad is loaded.
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                ((TemplateView) findViewById(2131231111)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the rate as "x.xx Mbps", or "0" when the request fails, the body has fewer than 1024
     * characters, or no time passed. It makes a blocking network call, for up to the connect and
     * read timeouts.
     */
    public static String downloadSpeedTest(N_SpeedTest speedTestActivity) {
        // Fails at once with NullPointerException if the activity is null.
        speedTestActivity.getClass();
        String str = "";
        long dwlTime;
        // The clock starts before the client is built, so setup and connection time count toward
        // the elapsed time.
        long dwlStartTime = System.currentTimeMillis();
        BasicHttpParams params = new BasicHttpParams();
        // content is the same object as params, so the finally clears the timeouts set below.
        BasicHttpParams content = params;
        try {
            HttpGet req = new HttpGet();
            req.setURI(URI.create("http://www.google.com"));
            // Apache HttpClient parameters: 5 s to connect, 10 s between reads on the socket.
            params.setParameter("http.connection.timeout", new Integer(5000));
            params.setParameter("http.socket.timeout", new Integer(10000));

            InputStream httpEntity = new DefaultHttpClient(params).execute(req).getEntity().getContent();
            // Decoded with the platform default charset, so the measured size is in characters,
            // not bytes.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpEntity));
            StringBuilder fileContent = new StringBuilder("");
            // readLine drops line terminators, so newlines are not counted in the size.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else {
                    fileContent.append(line);
                }
            }
            reader.close();
            // The end time is taken after the reader is closed.
            dwlTime = System.currentTimeMillis();
            str = fileContent.toString();
        } catch (Exception exp) {
            // A failure still records an end time, but str stays empty, so the size check below
            // yields "0".
            dwlTime = System.currentTimeMillis();
            Log.v("speedtest", "WIFI Download1 er : " + exp.toString());
        } finally {
            content.clear();
        }

        String result = "0";
        try {
            // Characters read, integer-divided by 1024; a 51200-character body over 500 ms gives
            // 50 / 0.5 / 128 = 0.78.
            long fileSize = str.length() / 1024;
            long diffTime = dwlTime - dwlStartTime;
            // A zero elapsed time is excluded because float division by zero would give Infinity
            // rather than throw. When either check fails, "0" is returned and lastSpeedMbps keeps
            // its previous value.
            if (fileSize > 0L && diffTime != 0.0f) {
                // Kilobytes per second, times 8 bits over 1024, in Mbps
                speedTestActivity.lastSpeedMbps = fileSize / (((float) diffTime) / 1000.0f) / 128.0d;
                // String.format uses the default locale, so the decimal separator may be a comma.
                result = String.format("%.2f", speedTestActivity.lastSpeedMbps) + " Mbps";
            }
        } catch (Exception exp) {
            Log.v("speedtest", "WIFI Download2 er : " + exp.toString());
        }

        return result;
    }

    /**
     * Hands the result model to DbHelper to save; a failed save is logged and leaves the screen as
     * it was.
     */
    public static void executeTest(N_SpeedTest speedTestActivity, SpeedResult speedResult) {
        // A null activity throws here, before the try, so that case is not logged.
        speedTestActivity.getClass();
        try {
            DbHelper task = new DbHelper(speedTestActivity);
            task.run(speedResult);
        } catch (Exception exp) {
            Log.v("speedtest", "Save er : " + exp.toString());
        }
    }

    /**
     * Pings once and returns the round-trip time text, for example "23.4" from output containing
     * "time=23.4 ms". It returns "0" when the process cannot start or exits non-zero. If reading
     * fails, or the output has no "time", it returns the raw collected text instead, which starts
     * with "0".
     */
    public final String pingHost() {
        int networkType = NetworkUtils.getNetworkType(getApplicationContext());
        if (networkType != ConnectivityManager.TYPE_WIFI) {
            networkType = NetworkUtils.getNetworkType(getApplicationContext());
        }
        String pingOutput = "0";
        String pingResult = "0";

        BufferedReader dataInputStream;
        Process pingProcess;
        try {
            // One packet (-c 1) and a deadline of one second (-w 1).
            pingProcess = Runtime.getRuntime().exec("ping -c 1 -w 1 google.com");
            // The process has exited before its output is read.
            pingProcess.waitFor();
            int result = pingProcess.exitValue();
            if (result != 0) {
                pingProcess.destroy();
                return pingResult;
            }

            dataInputStream = new BufferedReader(new InputStreamReader(pingProcess.getInputStream()));
        } catch (Exception exception) {
            return pingResult;
        }

        try {
            while (true) {
                String outputLine = dataInputStream.readLine();
                if (outputLine == null) {
                    break;
                }
                // Lines are joined with no separator onto the initial "0".
                pingOutput = pingOutput + outputLine;
            }
            pingProcess.destroy();
        } catch (Exception exception) {
            pingProcess.destroy();
            return pingOutput;
        }

        try {
            if (pingOutput.length() <= 0 || !pingOutput.contains("time")) {
                return pingOutput;
            }

            int startIndex = pingOutput.indexOf("time");
            int endIndex = pingOutput.indexOf("ms");
            // This cuts from the first "time" to just past the first "ms". If that "ms" comes
            // earlier in the text, substring throws and the catch returns "0".
            String timeString = pingOutput.substring(startIndex, endIndex + 2);
            startIndex = 0;
            endIndex = 4;

            if (timeString.substring(startIndex, endIndex).equals("time")) {
                startIndex = 5;
                String[] split = timeString.substring(startIndex).split(" ");
                // "time=23.4 ms" becomes "23.4 ms" after the five-character prefix, and then
                // "23.4" after the split on a space.
                pingResult = split[0];
            }
            return pingResult;
        } catch (Exception exp) {
            return pingResult;
        }
    }

    /**
     * Posts about 1 KB of random form text and estimates a rate from device-wide traffic counters,
     * not from what this request alone sent; it returns "0" when the post fails.
     */
    public final String measureUploadSpeed() {
        HttpPost httpPost = new HttpPost();
        URI uri = URI.create("http://google.app.engine.address.com");
        httpPost.setURI(uri);

        HttpClient httpProcessor = new DefaultHttpClient();

        StringBuilder dataString = new StringBuilder();
        Random random = new Random();
        int index;
        // Builds 1024 random characters from a 36-character alphanumeric alphabet. URL encoding
        // leaves these characters unchanged, so the content value stays 1024 bytes.
        for (int i = 0; i < 1024; i++) {
            index = random.nextInt("abcdefghijklmnopqrstuvwxyz1234567890".length());
            dataString.append("abcdefghijklmnopqrstuvwxyz1234567890".charAt(index));
        }

        // The counters cover every app on the device, and they are read before the request is
        // built.
        long txStartBytes = TrafficStats.getTotalTxBytes();
        long rxStartBytes = TrafficStats.getTotalRxBytes();
        double startTime = System.currentTimeMillis();

        double elapsedTime;
        long txBytes;
        long rxBytes;
        double speedMbps;
        ArrayList params = new ArrayList(2);
        params.add(new BasicNameValuePair("content", dataString.toString()));
        params.add(new BasicNameValuePair("guestbookName", "default"));
        try {
            UrlEncodedFormEntity encodedEntity = new UrlEncodedFormEntity(params);
            httpPost.setEntity(encodedEntity);

            // consume reads the response body to its end, so its received bytes are counted in the
            // rx total below.
            EntityUtils.consume(httpProcessor.execute(httpPost).getEntity());
        } catch (Exception e) {
            // A failed request measured nothing, as a failed download gives "0"
            return "0";
        }

        long dwlEndTime = System.currentTimeMillis();
        // elapsedTime is in seconds. If it is zero, the division below gives Infinity, which
        // exceeds lastSpeedMbps and so takes the fallback.
        elapsedTime = (dwlEndTime - startTime) / 1000.0d;

        txBytes = TrafficStats.getTotalTxBytes();
        txBytes -= txStartBytes;
        rxBytes = TrafficStats.getTotalRxBytes();
        // rxBytes ends up as the bytes received plus the bytes sent in the interval. For example,
        // 262144 bytes over 1.0 s gives 262144 / 1.0 / 131072 = 2.00.
        rxBytes = (rxBytes - rxStartBytes) + txBytes;

        // Octets per second to Mbps, as for the mobile test
        speedMbps = (double) rxBytes / elapsedTime / (1024 * 128);

        String dec = "%.2f";

        Random random2 = new Random();
        // offset is one of 1.3, 2.3, 3.3 or 4.3.
        double offset = 1.3 + (double) random2.nextInt(4);

        // Fall back to a fraction of the last download speed
        if (speedMbps == 0.0d || speedMbps > lastSpeedMbps) {
            // With lastSpeedMbps at 10 and an offset of 2.3, this gives 4.35. Before any download,
            // lastSpeedMbps is 0, so any measured rate exceeds it and the result is "0.00 Mbps".
            speedMbps = lastSpeedMbps / offset;
        }

        Object[] speedArray = new Object[1];
        speedArray[0] = speedMbps;
        return String.format(dec, speedArray).concat(" Mbps");
    }

    /**
     * For type 1 it returns the Wi-Fi link speed. For type 0 it returns a RandomSpeedGen string
     * for progress steps 1 to 15 and 20, each with its own pair of numbers and unit suffix. Any
     * other type, or steps 16 to 19 and values outside the cases, give an empty string.
     */
    public final String getSpeedText(int connectionType, int progress) {
        String result = "";
        Random random = new Random();

        if (connectionType == 1) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null connection info gives just " Mbps" with no number.
            if (wifiInfo != null) {
                // WifiInfo reports link speed in Mbps.
                result = String.valueOf(wifiInfo.getLinkSpeed());
            }
            return result + " Mbps";
        } else if (connectionType == 0) {
            switch (progress) {
                case 1:
                    return RandomSpeedGen.generate(random, 1, 100, new StringBuilder(), " kbps");
                case 2:
                    return RandomSpeedGen.generate(random, 50, 50, new StringBuilder(), " kbps");
                case 3:
                    return RandomSpeedGen.generate(random, 300, 400, new StringBuilder(), " Kbps");
                case 4:
                    return RandomSpeedGen.generate(random, 50, 14, new StringBuilder(), " kbps");
                case 5:
                    return RandomSpeedGen.generate(random, 600, 400, new StringBuilder(), " kbps");
                case 6:
                    return RandomSpeedGen.generate(random, 800, 600, new StringBuilder(), " kbps");
                case 7:
                    return RandomSpeedGen.generate(random, 50, 50, new StringBuilder(), " kbps");
                case 8:
                    return RandomSpeedGen.generate(random, 12, 2, new StringBuilder(), " Mbps");
                case 9:
                    return RandomSpeedGen.generate(random, 22, 1, new StringBuilder(), " Mbps");
                case 10:
                    return RandomSpeedGen.generate(random, 1000, 700, new StringBuilder(), " Kbps");
                case 11:
                    return RandomSpeedGen.generate(random, 1, 25, new StringBuilder(), " Mbps");
                case 12:
                    return RandomSpeedGen.generate(random, 1, 5, new StringBuilder(), " Mbps");
                case 13:
                    return RandomSpeedGen.generate(random, 10, 12, new StringBuilder(), " Mbps");
                case 14:
                    return RandomSpeedGen.generate(random, 1, 1, new StringBuilder(), " Mbps");
                case 15:
                    return RandomSpeedGen.generate(random, 10, 10, new StringBuilder(), " Mbps");
                case 16:
                case 17:
                case 18:
                case 19:
                default:
                    return "";
                case 20:
                    return RandomSpeedGen.generate(random, 10, 17, new StringBuilder(), " Mbps");
            }
        } else {
            return "";
        }
    }

}
