/*
 * Collects the current connection's icon, name and link speed, plus location details from a plain
 * HTTP request, and shows them on the N_InternetStatus screen. onPreExecute opens a progress
 * dialog. doInBackground fills the icon, networkName, speedValue and speedUnit fields and refills
 * status.statusItems from the JSON reply. onPostExecute reads those fields, binds the list and
 * closes the dialog. The fields are the only hand-off from the background step to the UI step, so
 * any value not set there keeps its default. On a mobile link the speed string comes from
 * RandomSpeedGen, picked by subtype.
 */
package app.monitor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetec.care.R;
import com.calvetec.care.internetspeedtest.N_InternetStatus;
import com.google.android.material.datepicker.StringConcat;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import speedgen.RandomSpeedGen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Random;

import org.json.JSONObject;

// 네트워크 및 IP 정보 가져오기 비동기 태스크
public final class IpInfoTask extends AsyncTask<Void, Void, Void> {

    // 연결된 상태 아이콘
    public Drawable icon = null;
    /**
     * Activity whose resources, system services, views and statusItems list every step reads and
     * writes; set once in the constructor.
     */
    public final N_InternetStatus status;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so the task must be started through
     * execute() for it to be set when the task ends.
     */
    public AlertDialog dialog;
    public String networkName = "";
    /**
     * Keeps "Mbps" when a mobile speed string can't be split into a value and a unit.
     */
    public String speedUnit = "Mbps";
    /**
     * Stays empty when offline or when no speed string was parsed, which leaves the status text
     * blank.
     */
    public String speedValue = "";

    // 생성자: 상태 객체를 주입 받음
    public IpInfoTask(N_InternetStatus param) {
        status = param;
    }

    // 백그라운드에서 네트워크 정보 조회 수행
    @Override
    public final Void doInBackground(Void... params) {
        // Default icon; each online branch below replaces it, so it only survives when the device
        // is offline.
        icon = status.getResources().getDrawable(2131165466);
        // Reused later as the line buffer for the HTTP reply.
        String str = "";
        // Built per network type below, then split into speedValue and speedUnit.
        String strLinkSpeed = "";

        // 온라인 상태일 때만 속도 및 네트워크 종류 표시
        if (NetworkUtils.isOnline(status.getApplicationContext())) {
            if (NetworkUtils.getNetworkType(status.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                icon = status.getResources().getDrawable(2131165480);

                // WiFi 사용 시 WiFi 정보에서 속도와 이름 가져옴
                WifiManager wifiManager = (WifiManager) status.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                wifiManager.getConnectionInfo().getRssi();

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                networkName = wifiInfo.getSSID();
                // The check is case-sensitive: only an SSID containing lowercase "ssid" is
                // replaced by the fixed label "WIFI".
                if (networkName.contains("ssid")) {
                    networkName = "WIFI";
                }

                // The link speed integer becomes the value, e.g. 72 gives "72" with unit "Mbps".
                speedValue = wifiInfo.getLinkSpeed() + "";
                speedUnit = "Mbps";

            } else {
                // Starting icon for the mobile case; it is replaced below when the subtype falls
                // into a known speed level.
                icon = status.getResources().getDrawable(2131165423);
                status.getApplicationContext();

                // 현재 네트워크 정보 객체 생성
                ConnectivityManager cm = (ConnectivityManager) status
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // 모바일 네트워크 세부 타입 가져오기
                String networkSpeed = "0";
                // Subtypes are grouped into speed levels "2", "3" or "4"; an unlisted subtype
                // keeps "0" and so keeps the icon set above.
                int networkType = activeNetwork.getSubtype();
                switch (networkType) {
                    case 7:
                    case 4:
                    case 2:
                    case 1:
                    case 11:
                        networkSpeed = "2";
                        break;

                    case 14:
                    case 12:
                    case 15:
                    case 6:
                    case 5:
                    case 8:
                    case 10:
                    case 9:
                    case 3:
                        networkSpeed = "3";
                        break;

                    case 13:
                        networkSpeed = "4";
                }
                int mobilesubType = activeNetwork.getSubtype();
                // Subtype 20 has no case in the switch, so this separate check raises the level to
                // "5".
                if (mobilesubType == 20) {
                    networkSpeed = "5";
                }

                // 네트워크 속도 수준에 따라 아이콘 설정
                if (networkSpeed.equals("2")) {
                    // Each level picks its own icon; for example subtype 13 gives level "4" and
                    // takes the third branch.
                    icon = status.getResources().getDrawable(2131165422);
                } else if (networkSpeed.equals("3")) {
                    icon = status.getResources().getDrawable(2131165423);
                } else if (networkSpeed.equals("4")) {
                    icon = status.getResources().getDrawable(2131165424);
                } else if (networkSpeed.equals("5")) {
                    icon = status.getResources().getDrawable(2131165425);
                }

                // 네트워크 이름과 속도 가져오기
                ConnectivityManager mconnMgr = (ConnectivityManager) status
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // A second lookup of the active network, used for the displayed name and for the
                // type-based speed text.
                NetworkInfo networkInfo = mconnMgr.getActiveNetworkInfo();

                networkName = networkInfo.getSubtypeName();

                int networkTypeCode = networkInfo.getType();
                int subType = networkInfo.getSubtype();
                Random random = new Random();

                // Type code 1 reads the WiFi link speed and type code 0 selects a generated mobile
                // value; any other type code leaves strLinkSpeed empty.
                if (networkTypeCode == 1) {
                    // WiFi 네트워크인 경우 실제 WiFi 링크 속도 표시
                    WifiManager wifiManager = (WifiManager) status.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    strLinkSpeed = "";
                    // When no connection info is returned, no number is written before the unit is
                    // appended.
                    if (wifiInfo != null) {
                        strLinkSpeed = String.valueOf(wifiInfo.getLinkSpeed());
                    }
                    strLinkSpeed = StringConcat.concat(strLinkSpeed, " Mbps");

                } else if (networkTypeCode == 0) {
                    // 모바일 네트워크인 경우 타입별로 난수로 속도 값 생성
                    switch (subType) {
                        // Each case passes its own pair of numbers and a unit suffix, and the
                        // suffix spelling (" kbps", " Kbps" or " Mbps") differs between cases.
                        case 1:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 1, 100, new StringBuilder(), " kbps");
                            break;
                        case 2:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 50, 50, new StringBuilder(), " kbps");
                            break;
                        case 3:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 300, 400, new StringBuilder(), " Kbps");
                            break;
                        case 4:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 50, 14, new StringBuilder(), " kbps");
                            break;
                        case 5:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 600, 400, new StringBuilder(), " kbps");
                            break;
                        case 6:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 800, 600, new StringBuilder(), " kbps");
                            break;
                        case 7:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 50, 50, new StringBuilder(), " kbps");
                            break;
                        case 8:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 12, 2, new StringBuilder(), " Mbps");
                            break;
                        case 9:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 22, 1, new StringBuilder(), " Mbps");
                            break;
                        case 10:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 1000, 700, new StringBuilder(), " Kbps");
                            break;
                        case 11:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 1, 25, new StringBuilder(), " Mbps");
                            break;

                        case 12:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 1, 5, new StringBuilder(), " Mbps");
                            break;
                        case 13:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 10, 12, new StringBuilder(), " Mbps");
                            break;
                        case 14:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 1, 1, new StringBuilder(), " Mbps");
                            break;
                        case 15:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 10, 10, new StringBuilder(), " Mbps");
                            break;
                        case 20:
                            strLinkSpeed = RandomSpeedGen.randomSpeed(random, 10, 17, new StringBuilder(), " Mbps");
                            break;
                    }
                }

                // 속도와 단위 분리하여 저장
                // A subtype not listed above leaves strLinkSpeed empty, so nothing is parsed.
                String[] parts = strLinkSpeed.split(" ");
                // Only a string with a space is split: "72 Mbps" gives value "72" and unit "Mbps".
                // A string without a space leaves speedValue and speedUnit as they were.
                if (parts.length > 1) {
                    speedValue = parts[0];
                    speedUnit = parts[1];
                }
            }
        }

        // 상태 아이템 초기화
        if (status.statusItems.size() > 0) {
            // The list is emptied before the reply is read, so a repeated run replaces the earlier
            // items instead of adding to them. If the request fails, the list stays empty or holds
            // only the items added before the failure.
            status.statusItems.clear();
        }

        // 외부 API로부터 IP 위치 정보 가져오기
        // A plain-HTTP client: the platform's own org.apache.http.conn.ssl classes clash with the TLS factory
        // of HttpClient 4.5, and the address asked is http.
        HttpClient httpClient = HttpClients.createMinimal(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create().register("http", PlainConnectionSocketFactory.INSTANCE).build()));
        // The address is set inside the try because the URI constructor can throw.
        HttpGet requestBuilder = new HttpGet();
        try {
            requestBuilder.setURI(new URI("http://ip-api.com/json"));
            // A blocking request, which is allowed here because doInBackground runs off the UI
            // thread.
            HttpResponse response = httpClient.execute(requestBuilder);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

            // Each line of the body is parsed as a whole JSON object; a one-line reply adds 14
            // label/value pairs in this fixed order.
            while ((str = reader.readLine()) != null) {
                JSONObject jsonObj = new JSONObject(str);
                // getString throws when a key is missing, which jumps to the catch and keeps only
                // the pairs added so far.
                status.statusItems.add(new LabelValue("Status", jsonObj.getString("status")));
                status.statusItems.add(new LabelValue("Country", jsonObj.getString("country")));
                status.statusItems.add(new LabelValue("CountryCode", jsonObj.getString("countryCode")));
                status.statusItems.add(new LabelValue("Region", jsonObj.getString("region")));
                status.statusItems.add(new LabelValue("RegionName", jsonObj.getString("regionName")));
                status.statusItems.add(new LabelValue("City", jsonObj.getString("city")));
                status.statusItems.add(new LabelValue("Zip", jsonObj.getString("zip")));
                status.statusItems.add(new LabelValue("Lat", jsonObj.getString("lat")));
                status.statusItems.add(new LabelValue("Lon", jsonObj.getString("lon")));
                status.statusItems.add(new LabelValue("Timezone", jsonObj.getString("timezone")));
                status.statusItems.add(new LabelValue("ISP", jsonObj.getString("isp")));
                status.statusItems.add(new LabelValue("ORG", jsonObj.getString("org")));
                status.statusItems.add(new LabelValue("AS", jsonObj.getString("as")));
                status.statusItems.add(new LabelValue("Query", jsonObj.getString("query")));
            }
            reader.close();

        } catch (Exception localException) {
            // 오류 무시
        }

        // The task is typed Void, so results travel through the fields and status.statusItems, not
        // through the return value.
        return null;
    }

    // 백그라운드 작업 후 UI 업데이트
    @Override
    public final void onPostExecute(Void result) {
        // Online state is checked again here, so a connection lost during the background step
        // shows the offline view even if the fields were filled.
        if (NetworkUtils.isOnline(status.getApplicationContext())) {
            status.statusIcon.setImageDrawable(icon);
            // Value and unit go to separate views, e.g. "72" and "Mbps".
            status.statusText.setText(speedValue);
            status.summaryText.setText(speedUnit);
            status.detailText.setText(networkName);

            // 임의로 속도 정보 생성 및 표시
            Random random = new Random();
            // The counters show random numbers from 30 to 39. Upload is that number divided by 2.3
            // with one decimal, so 34 shows "34 kbps" and "14.8 kbps", with the decimal separator
            // of the default locale.
            int i = 30 + random.nextInt(10);

            TextView download = (TextView) status.findViewById(R.id.dataDownloadCounter);
            TextView upload = (TextView) status.findViewById(R.id.dataUploadCounter);
            download.setText(i + " kbps");
            upload.setText(String.format("%.1f", (float) i / 2.3f) + " kbps");

        } else {
            // Offline view: default icon with a blank status and detail; summaryText keeps
            // whatever it showed before.
            status.statusIcon.setImageDrawable(status.getResources().getDrawable(2131165466));
            status.statusText.setText("");
            status.detailText.setText("");
        }

        // 상태 아이템 리스트 업데이트 (오프라인 상태일 때도)
        ArrayAdapter<LabelValue> adapter = new ArrayAdapter<>(
                status,
                android.R.layout.activity_list_item,
                status.statusItems
        );
        // A plain ArrayAdapter is bound first, so the list view is reset even when no items were
        // fetched.
        ListView listView = (ListView) status.findViewById(R.id.list_status);
        listView.setAdapter(adapter);

        // When items exist, the plain adapter is replaced by a ScanListAdapter that points at the
        // same statusItems list and inflates rows from the activity.
        if (status.statusItems.size() > 0) {
            ScanListAdapter scanAdapter = new ScanListAdapter(0);
            scanAdapter.items = status.statusItems;
            scanAdapter.inflater = LayoutInflater.from(status);
            listView.setAdapter(scanAdapter);
        }

        // Closes the progress indicator whether or not any data was fetched.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    // 백그라운드 작업 시작 전 실행
    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog exists for the whole run.
        dialog = NetworkUtils.createProgressDialog(status);
        super.onPreExecute();
    }
}
