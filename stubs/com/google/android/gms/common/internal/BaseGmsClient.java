// Stand-in for Play services BaseGmsClient: getService() is the bound service (none here).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

public class BaseGmsClient implements Api.Client {
    public Object service;

    public Object getService() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
