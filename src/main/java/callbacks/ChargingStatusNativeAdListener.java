/*
 * Makes ChargingStatus's template view visible when the ad loader reports a native ad; the ad
 * object passed in is not used, so only visibility changes here.
 */
package callbacks;

import android.view.View;

import com.batteryhealth.batterycare.R;
import com.calvetec.care.ChargingStatus;

/** Shows ChargingStatus's native ad template once an ad is loaded. */
public final class ChargingStatusNativeAdListener implements a3.d_2.NativeAdLoadedListener {
    public final ChargingStatus activity;

    public ChargingStatusNativeAdListener(ChargingStatus activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        activity.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
    }
}
