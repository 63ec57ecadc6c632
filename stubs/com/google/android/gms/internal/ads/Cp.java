// Stand-in for Firebase Messaging's AutoInit holder (also used by the app as a plain value holder, and by the
// premium check (PlayerTask 2) as the listener that hands its purchase to the server: q disable, else validate y).
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.sync.ServerApi;
import app.sync.callback.TokenListener;
import app.sync.callback.ValidateCallback;

import com.google.gson.JsonObject;

public class Cp implements TokenListener {
    public boolean q;
    public Object v;
    public Object w;
    public Object x;
    public Object y;

    /** initialize: reads the stored auto-init flag (nothing to read here). */
    public void i() {
    }

    /** With the access token: no purchase (q) disables the subscription on the server, else purchase token y is validated. */
    @Override
    public void onToken(String accessToken) {
        if (q) {
            ServerApi.api(accessToken).disable().enqueue(new ValidateCallback(1));
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("purchaseToken", (String) y);
            ServerApi.api(accessToken).validate(body).enqueue(new ValidateCallback(0));
        }
    }

    @Override
    public void onError(String errorMessage) {
        Log.e("ValidateUtils", "no access token: " + errorMessage);
    }
}
