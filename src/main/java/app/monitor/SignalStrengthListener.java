/*
 * Converts each GSM signal strength update into dBm with a small random offset and stores it on
 * the host activity. The host's type depends on kind: N_ChartCell for 0 and N_ChartSignal
 * otherwise.
 */
package app.monitor;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public final class SignalStrengthListener extends PhoneStateListener {
    public final int kind;
    public final AppCompatActivity target;

    public SignalStrengthListener(AppCompatActivity host, int i) {
        super();
        kind = i;
        target = host;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        switch (kind) {
            case 0: {
                super.onSignalStrengthsChanged(signalStrength);
                // getGsmSignalStrength returns an ASU value, and 2 × ASU − 113 gives dBm, so 20
                // becomes −73.
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                N_ChartCell cell = (N_ChartCell) target;
                cell.simulatedValue = gsmSignalStrength;
                cell.simulatedValue = (cell.simulatedValue * 2) - 113;
                // nextInt(4) gives 0 to 3, so the offset runs from −10 to −7 and ASU 20 ends
                // between −83 and −80.
                int nextInt = new Random().nextInt(4) - 10;
                cell.simulatedValue += nextInt;
                return;
            }
            default: {
                super.onSignalStrengthsChanged(signalStrength);
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                N_ChartSignal signal = (N_ChartSignal) target;
                signal.signalStrength = gsmSignalStrength;
                signal.signalStrength = (signal.signalStrength * 2) - 113;
                int nextInt = new Random().nextInt(4) - 10;
                // This kind negates the result, so ASU 20 is stored as a positive value from 80 to
                // 83.
                signal.signalStrength = (signal.signalStrength + nextInt) * -1;
                return;
            }
        }
    }
}
