package app.monitor;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.calvetec.care.R;
import com.calvetec.care.internetspeedtest.N_SpeedTest;

// 속도 측정 작업을 처리하는 AsyncTask (다운로드 테스트와 업로드 테스트를 수행)
public final class SpeedTestTask extends AsyncTask<Void, Void, Void> {

    // 측정 작업의 실행 모드 (0: 다운로드 테스트, 1: 업로드 테스트)
    public final int mode;

    // 결과 문자열 (기본값 "0", 작업 수행 중 업데이트됨)
    public String result = "0";

    // N_SpeedTest 객체 (속도 측정 액티비티)
    public final N_SpeedTest test;

    // 생성자: SpeedTestTask 객체를 초기화합니다.
    public SpeedTestTask(N_SpeedTest test, int mode) {
        this.mode = mode;
        this.test = test;
    }

    @Override
    // 사용자 인터페이스를 업데이트하기 전에 작업 수행
    public final Void doInBackground(Void... speedValues) {
        // Mode 0 measures download. Any other mode measures upload.
        switch (mode) {
            case 0:
                try {
                    // 다운로드 속도를 측정하고 결과 저장
                    result = N_SpeedTest.downloadSpeedTest(test);
                    test.downloadSpeedValue = result;
                } catch (Exception e) {
                    // result stays "0", which onPostExecute shows as a failure
                    Log.v("speedtest", "WIFI Download er : " + e.toString());
                }
                break;

            default:
                try {
                    // 업로드 속도를 측정하고 결과 저장
                    result = test.measureUploadSpeed();
                    test.uploadSpeedValue = result;
                } catch (Exception e) {
                    Log.v("speedtest", "WIFI Upload er : " + e.toString());
                }
                break;
        }

        return null;
    }

    // 작업 완료 후 UI 업데이트
    @Override
    public final void onPostExecute(Void param) {
        switch (mode) {
            case 0:
                try {
                    // 다운로드 속도 값과 단위 표시
                    String[] resultArray = result.split(" ");
                    test.ipAddressText.setText(resultArray[0]);
                    test.networkNameText.setText(resultArray[1]);
                } catch (Exception e) {
                    // A failed download gives "0" with no unit
                    test.statusText.setText(R.string.speed_download_error);
                }

                // 진행 표시 숨기기 및 게이지 업데이트
                test.uploadProgress.setVisibility(View.INVISIBLE);
                test.speedGauge.setCurrentValues(75.0F);

                // 다운로드 속도 업데이트 및 업로드 작업 시작
                test.speedModel.downloadSpeed = result;
                // The upload task starts only from here, so download and upload never run at the
                // same time.
                new SpeedTestTask(test, 1).execute(new Void[0]);
                super.onPostExecute(param);
                break;

            default:
                try {
                    // 업로드 속도 값과 단위 표시
                    String[] resultArray = result.split(" ");
                    test.linkSpeedText.setText(resultArray[0]);
                    test.uploadSpeedText.setText(resultArray[1]);
                } catch (Exception e) {
                    // A failed upload gives "0" with no unit
                    test.statusText.setText(R.string.speed_upload_error);
                }

                // 진행 표시 숨기기 및 게이지 업데이트
                test.pingProgress.setVisibility(View.INVISIBLE);
                test.speedGauge.setCurrentValues(100.0F);

                // 모델에 업로드 속도 설정
                test.speedModel.uploadSpeed = result;
                test.startButton.setVisibility(View.VISIBLE);
                test.adContainer.setVisibility(View.GONE);

                // 모든 측정 완료 후 결과 처리
                N_SpeedTest.executeTest(test, test.speedModel);

                super.onPostExecute(param);
                break;
        }
    }

    // 작업 시작 전 호출
    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
