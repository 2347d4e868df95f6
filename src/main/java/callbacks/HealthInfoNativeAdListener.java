/*
 * Makes Health_Info's template view visible once a native ad arrives; the nativeAd argument is
 * unused, and a repeated load just sets the same visibility again.
 */
package callbacks;

import android.view.View;

import com.batteryhealth.batterycare.R;
import com.calvetec.care.Health_Info;

/** Shows Health_Info's native ad template once an ad is loaded. */
public final class HealthInfoNativeAdListener implements a3.d_2.NativeAdLoadedListener {
    public final Health_Info activity;

    public HealthInfoNativeAdListener(Health_Info activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        activity.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
    }
}
