/*
 * Handles clicks on the N_SpeedTest screen in one of two modes chosen at construction: mode 0
 * opens MainActivity and any other mode starts a speed test. Starting a test resets the gauge,
 * counters and texts, picks a connection icon, reads the link speed and network name, and runs a
 * ping. It then writes these values and a timestamp into test.speedModel and launches a measuring
 * task. On WiFi, the SpeedTestTask chain moves the gauge from 24 to 75 and then 100; on other
 * links a MobileSpeedTask is started instead. When offline, or when a step throws, the start
 * button is shown again and no task is launched.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.calvetec.care.MainActivity;
import com.calvetec.care.internetspeedtest.N_SpeedTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// 시작 버튼 클릭 이벤트를 처리하는 리스너 클래스
public final class SpeedTestClickListener implements View.OnClickListener {

    public final N_SpeedTest test; // N_SpeedTest 객체에 대한 참조
    /**
     * Any value other than 0 takes the test-start path.
     */
    public final int mode;         // 클릭 동작 모드 (0: 메인 화면 이동, 그 외: 테스트 시작)

    // SpeedTestClickListener 생성자
    public SpeedTestClickListener(N_SpeedTest test, int mode) {
        this.mode = mode;
        this.test = test;
    }

    // 클릭 이벤트 발생 시 호출되는 메서드
    @Override
    public final void onClick(View clickView) {
        switch (mode) {
            case 0:
                // 메인 화면으로 이동
                Context ctx = test.getApplicationContext();
                // The intent is built from the application context but started from the activity
                // itself.
                test.startActivity(new Intent(ctx, MainActivity.class));
                break;

            default:
                // 테스트 시작 버튼 클릭 처리
                test.startButton.setVisibility(View.GONE);             // 시작 버튼 숨김
                // The start button stays hidden for the whole run. It comes back when offline, on
                // failure, or from the code that finishes the test.
                test.adContainer.setVisibility(View.VISIBLE);          // 컨테이너 보이기

                // 게이지 값 초기화
                test.speedGauge.setCurrentValues(0.0F);
                // Reset here and again before the ping, then set to 24 once the ping result is
                // shown.
                test.pingCount = 0;

                // 각종 TextView 초기화
                test.pingText.setText("0");
                test.statusText.setText("");
                test.downloadSpeedText.setText("0");
                test.linkSpeedText.setText("0");
                // Earlier results are cleared so a second run doesn't show old numbers before the
                // tasks overwrite them.
                test.ipAddressText.setText("0");

                // 다운로드/업로드/핑 진행 표시 보이게 함
                test.downloadProgress.setVisibility(View.VISIBLE);
                test.uploadProgress.setVisibility(View.VISIBLE);
                test.pingProgress.setVisibility(View.VISIBLE);

                // 기본 네트워크 아이콘 설정 (연결 불가 상태)
                Drawable networkIcon = test.getResources().getDrawable(2131165466);
                // Shown first as the fallback icon; it is replaced below only when online.
                test.backImage.setImageDrawable(networkIcon);

                // 현재 온라인 상태라면 연결 타입에 따라 아이콘 변경
                if (NetworkUtils.isOnline(test.getApplicationContext())) {
                    if (NetworkUtils.getNetworkType(test.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                        // WiFi 아이콘
                        networkIcon = test.getResources().getDrawable(2131165480);
                        test.backImage.setImageDrawable(networkIcon);
                    } else {
                        // 모바일 네트워크 타입에 따라 아이콘 설정
                        networkIcon = test.getResources().getDrawable(2131165466);
                        test.getApplicationContext();
                        String networkSpeed = "0";
                        ConnectivityManager cm = (ConnectivityManager) test
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo n_networkInfo = cm.getActiveNetworkInfo();

                        // Same subtype-to-level grouping as the status screen; an unlisted subtype
                        // keeps level "0" and the default icon set just above.
                        int type = n_networkInfo.getSubtype();
                        switch (type) {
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
                                break;
                        }

                        int subType = n_networkInfo.getSubtype();
                        // Subtype 20 has no case in the switch and gets level "5" from this
                        // separate check.
                        if (subType == 20) {
                            networkSpeed = "5";
                        }

                        // 네트워크 속도 상태에 따라 아이콘 변경
                        if (networkSpeed.equals("2")) {
                            networkIcon = test.getResources().getDrawable(2131165422);
                        } else if (networkSpeed.equals("3")) {
                            networkIcon = test.getResources().getDrawable(2131165423);
                        } else if (networkSpeed.equals("4")) {
                            networkIcon = test.getResources().getDrawable(2131165424);
                        } else if (networkSpeed.equals("5")) {
                            networkIcon = test.getResources().getDrawable(2131165425);
                        }
                        test.backImage.setImageDrawable(networkIcon);
                    }
                } else {
                    // 온라인 상태가 아닐 경우 진행 바 숨김 및 버튼 활성화
                    test.downloadProgress.setVisibility(View.GONE);
                    // Offline: the progress views are hidden and the start button is re-enabled
                    // and shown so the user can try again. Nothing else runs, because the next
                    // online check fails as well.
                    test.uploadProgress.setVisibility(View.GONE);
                    test.pingProgress.setVisibility(View.GONE);
                    test.startButton.setEnabled(true);
                    test.startButton.setVisibility(View.VISIBLE);
                    test.adContainer.setVisibility(View.GONE);
                }

                // 온라인일 경우 ping 테스트 시작
                if (NetworkUtils.isOnline(test.getApplicationContext())) {
                    // The online state is checked again, so a link lost between the two checks
                    // skips the test after the icon was already set.
                    test.pingCount = 0;

                    try {
                        String networkSpeedText = "";
                        String networkName = "";

                        // A connection that is neither WiFi nor mobile leaves both texts empty and
                        // speedModel.connect unchanged.
                        if (NetworkUtils.getNetworkType(test.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                            // WiFi 정보 가져오기
                            WifiManager wifiManager = (WifiManager) test.getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                            // Link speed plus unit, e.g. 72 gives "72 Mbps".
                            networkSpeedText = wifiInfo.getLinkSpeed() + " Mbps";
                            networkName = wifiInfo.getSSID();
                            // An SSID containing "SSID" or "ssid" is shown as "My Wifi" instead.
                            if (networkName.contains("SSID") || networkName.contains("ssid")) {
                                networkName = "My Wifi";
                            }
                            // connect records the kind of link in the result model: "1" for WiFi
                            // and "0" for mobile.
                            test.speedModel.connect = "1";

                        } else if (NetworkUtils.getNetworkType(test.getApplicationContext()) == ConnectivityManager.TYPE_MOBILE) {
                            // 모바일 네트워크 연결 상태 확인
                            ConnectivityManager cm = (ConnectivityManager) test.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo info = cm.getActiveNetworkInfo();
                            // The mobile speed text comes from the activity's own lookup by type
                            // and subtype.
                            networkSpeedText = test.getSpeedText(info.getType(), info.getSubtype());
                            networkName = info.getSubtypeName();
                            test.speedModel.connect = "0";
                        }

                        // 연결 정보 TextView 표시
                        test.pingText.setText(networkSpeedText);

                        // Ping 테스트 수행
                        String pingResultText = test.pingHost();
                        // The ping result goes to the download speed view and, with " ms"
                        // appended, into speedModel.ping.
                        test.downloadSpeedText.setText(pingResultText);
                        test.statusText.setText(networkName);

                        test.downloadProgress.setVisibility(View.INVISIBLE);
                        // 24 on the gauge marks the ping step as done. The WiFi task later moves
                        // it to 75 after the download and to 100 after the upload.
                        test.pingCount = 24;
                        test.speedGauge.setCurrentValues(Float.valueOf(test.pingCount + ""));

                        // 현재 날짜/시간 구성
                        String timeStampFormat = "d MMM yyyy HH:mm:ss";
                        Calendar calendar = Calendar.getInstance();
                        // The pattern gives the day without padding, the short month name, a
                        // four-digit year and 24-hour time, using the default locale.
                        String formattedTime = new SimpleDateFormat(timeStampFormat).format(calendar.getTime());

                        // 측정 결과 모델에 저장
                        test.speedModel.ping = pingResultText + " ms";
                        test.speedModel.securPower = networkSpeedText;
                        test.speedModel.server = networkName;
                        test.speedModel.date = formattedTime;
                        // publicIP is left blank; nothing in this listener fills it.
                        test.speedModel.publicIP = "";

                        // 네트워크에 따라 AsyncTask 실행
                        if (NetworkUtils.getNetworkType(test.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                            // Mode 0 measures the download, and its onPostExecute starts the mode
                            // 1 upload task, so only one task is launched here.
                            new SpeedTestTask(test, 0).execute(new Void[0]);
                        } else {
                            new MobileSpeedTask(test, 1).execute(new Void[0]);
                        }

                    } catch (Exception ex) {
                        // The test can't start: the start button comes back, as when offline
                        test.downloadProgress.setVisibility(View.GONE);
                        test.uploadProgress.setVisibility(View.GONE);
                        test.pingProgress.setVisibility(View.GONE);
                        test.startButton.setVisibility(View.VISIBLE);
                        test.adContainer.setVisibility(View.GONE);
                    }
                }
        }
    }
}
