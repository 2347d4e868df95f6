package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the billing library's purchase activity: no Play Store here, so it closes unpaid. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
