package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Purchase: its JSON (c). */
public class Purchase {
    public final String a;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }
}
