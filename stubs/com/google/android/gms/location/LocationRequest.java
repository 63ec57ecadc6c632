// Stands in for Play services' LocationRequest: priority q, interval v, fastest interval w, max wait C, min distance A.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public int q;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
    public int B;
    public float A;
    public boolean D;
    public long C;

    public LocationRequest(int priority, long interval, long fastestInterval, long minUpdateInterval, long expireAt,
                           long durationMillis, int maxUpdates, float minDistance, boolean waitForAccurate,
                           long maxWait, int granularity, int throttle, String moduleId, boolean bypass,
                           WorkSource workSource, Object impersonation) {
        // Granularity, throttle, module id, bypass, work source and impersonation are dropped
        // here; Play services keeps them.
        q = priority;
        v = interval;
        w = fastestInterval;
        x = minUpdateInterval;
        y = expireAt;
        z = durationMillis;
        B = maxUpdates;
        A = minDistance;
        D = waitForAccurate;
        C = maxWait;
    }
}
