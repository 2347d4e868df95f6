package app.monitor;

import android.view.View;
import android.widget.TextView;

import com.calvetec.care.internetspeedtest.N_Pingcmd;

// Ping 작업 시작/중지 버튼에 대한 클릭 리스너입니다.
public final class PingToggleListener implements View.OnClickListener {
    public final N_Pingcmd pingActivity; // 현재 N_Pingcmd 액티비티에 대한 참조
    public final TextView titleView;     // 핑 대상을 표시하는 TextView
    public final TextView buttonView;    // 시작/중지 버튼을 나타내는 TextView

    // ===== 생성자 =====
    public PingToggleListener(N_Pingcmd pingActivity, TextView titleView, TextView buttonView) {
        this.pingActivity = pingActivity;
        this.titleView = titleView;
        this.buttonView = buttonView;
    }

    @Override
    public final void onClick(View v) {
        // 핑 대상을 제목 TextView에 설정
        titleView.setText("Ping : " + pingActivity.hostInput.getText().toString());

        // 현재 상태 값이 0이면 핑 작업 시작
        if (pingActivity.pingCount == 0) {
            pingActivity.stopRunnable.run(); // Runnable 실행 (핑 시작)
            pingActivity.pingCount = 1;      // 실행 중 상태로 설정
            buttonView.setText("Stop");      // 버튼 텍스트를 "Stop"으로 변경
        } else {
            // 상태 값이 0이 아니면 핑 작업 중지
            pingActivity.pingCount = 0;      // 상태 값 0으로 재설정
            pingActivity.clearResults();
            buttonView.setText("Start");     // 버튼 텍스트를 "Start"으로 변경
        }
    }
}
