/*
 * Finishes the mobile download step of a speed test on the N_SpeedTest screen. Everything it
 * touches is reached through holder.task, which must be a MobileSpeedTask whose test is an
 * N_SpeedTest. Mode 0 averages the samples in resultsList and shows either that average or a
 * growing progressValue. It then stores the speed in speedModel and hands the model to
 * executeTest. Any other mode only raises progressValue by 20% before the same wrap-up. Both modes
 * set the gauge to 100 and show the start button again.
 */
package app.monitor;

import android.util.Log;
import android.view.View;

import com.calvetec.care.internetspeedtest.N_SpeedTest;

import app.speedtest.TaskHolder;

// 모바일 다운로드 측정 결과를 UI와 결과 모델에 반영하는 Runnable 클래스입니다.
public final class SpeedUpdateRunnable implements Runnable {

    // TaskHolder을 통해 외부와 데이터를 주고받을 수 있도록 구성
    public final TaskHolder holder;
    /**
     * 0 averages the measured samples; any other value only raises the shown estimate and
     * finishes.
     */
    public final int mode; // 작업 모드 구분

    // 생성자: 모드와 TaskHolder 설정
    public SpeedUpdateRunnable(TaskHolder param, int mode) {
        this.mode = mode;
        this.holder = param;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mobile 다운로드 속도 측정 결과를 표시하는 Runnable
                try {
                    float finalSpeed = 0;

                    // 측정된 데이터가 있을 경우 평균 계산
                    if (((N_SpeedTest) ((MobileSpeedTask) holder.task).test).resultsList.size() > 0) {
                        // Sum of the samples, each cast from the list as a Float; an element of
                        // another type throws and skips to the catch.
                        float totalSpeed = 0;
                        for (int i = 0; i < ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).resultsList.size(); i++) {
                            totalSpeed += (Float) ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).resultsList.get(i);
                        }
                        // The average is then divided by 131072 (1024 * 128). For example, samples
                        // of 262144 and 393216 average 327680, which becomes 2.5 and shows as
                        // "2.50".
                        finalSpeed = totalSpeed / ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).resultsList.size();

                        // 단위를 Mbps로 변환
                        finalSpeed /= (1024 * 128);
                    }

                    // An empty list leaves finalSpeed at 0, so the shown value is progressValue
                    // raised by 20%, e.g. 5.00 becomes 6.00. When progressValue is still above the
                    // average, it keeps growing the same way instead of showing the average.
                    if (finalSpeed == 0) {
                        // 측정 실패 시 기존 속도값을 기반으로 보간
                        ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue *= 1.2f;
                        ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).ipAddressText.setText("" +
                                String.format("%.2f", ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue));
                    } else {
                        // 이전 값이 측정값보다 크면 이전 값을 증가시켜 표시
                        if (((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue > finalSpeed) {
                            ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue *= 1.2f;
                            ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).ipAddressText.setText("" +
                                    String.format("%.2f", ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue));
                        } else {
                            // 그렇지 않으면 측정된 평균값 표시
                            ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).ipAddressText.setText("" +
                                    String.format("%.2f", finalSpeed));
                        }
                    }

                    // 속도 업데이트 및 단위 추가
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).downloadSpeedValue = String.format("%.2f", finalSpeed) + " Mbps";
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).resultsList.clear(); // 측정 목록 초기화

                } catch (Exception e) {
                    // After an exception the wrap-up below still runs, because it sits outside the
                    // try: gauge 100, pingCount 100, downloadSpeed copied into the model,
                    // executeTest, and the start button shown.
                    Log.v("speedtest", "Mobile download er : " + e.toString());
                    // 예외 발생 시 로그 출력
                }

                // 업로드 진행 바 숨기고 게이지 갱신
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).uploadProgress.setVisibility(View.INVISIBLE);
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedGauge.setCurrentValues(100.0f);

                // 결과 값 저장
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).pingCount = 100;
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedModel.downloadSpeed =
                        ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).downloadSpeedValue;

                // 결과 처리 및 UI 상태 조정
                N_SpeedTest.executeTest(((N_SpeedTest) ((MobileSpeedTask) holder.task).test), ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedModel);
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).startButton.setVisibility(View.VISIBLE);
                ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).adContainer.setVisibility(View.GONE);
                break;

            // Any non-zero mode reads no samples; whatever downloadSpeedValue already holds is
            // what gets stored.
            default:
                // 이전 속도 값을 보간해 다운로드 측정을 마무리하는 Runnable
                try {
                    // 속도 보간 및 텍스트 업데이트
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue *= 1.2f;
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).ipAddressText.setText(
                            String.format("%.2f", ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).progressValue) + "");

                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).uploadProgress.setVisibility(View.INVISIBLE);
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedGauge.setCurrentValues(100.0f);

                    // 테스트 종료 처리
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).startButton.setVisibility(View.VISIBLE);
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).adContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    // The finally block repeats the gauge and button updates and is the only place
                    // this mode calls executeTest, so the model is passed on once whether or not
                    // the try failed.
                    Log.v("speedtest", "Mobile download er : " + e.toString());
                } finally {
                    // finally 블록에서 다시 UI 정리
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).uploadProgress.setVisibility(View.INVISIBLE);
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedGauge.setCurrentValues(100.0f);
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedModel.downloadSpeed =
                            ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).downloadSpeedValue;
                    N_SpeedTest.executeTest(((N_SpeedTest) ((MobileSpeedTask) holder.task).test), ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).speedModel);

                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).startButton.setVisibility(View.VISIBLE);
                    ((N_SpeedTest) ((MobileSpeedTask) holder.task).test).adContainer.setVisibility(View.GONE);
                }
                break;
        }
    }
}
