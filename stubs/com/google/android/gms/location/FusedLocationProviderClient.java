// Stand-in for Play services FusedLocationProviderClient, over Android's LocationManager: a registered request
// gets LocationManager updates (and the last known fix at once) as LocationResults on the listener holder's looper;
// removeLocationUpdates(callback) removes them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;


import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;

public class FusedLocationProviderClient extends GoogleApi {
    private final Map<Object, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context, Object activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) manager().removeUpdates(listener);
    }

    /** requestLocationUpdates for the holder's callback: high accuracy (100) asks GPS, others the network provider. */
    public final void register(LocationRequest request, app.support.k_2 holder) {
        LocationCallback callback = (LocationCallback) holder.b;
        removeLocationUpdates(callback);
        LocationManager lm = manager();
        String provider = request.q == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!lm.isProviderEnabled(provider)) {
            for (String p : lm.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(p)) {
                    provider = p;
                    break;
                }
            }
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                boolean live;
                synchronized (listeners) {
                    live = listeners.get(callback) == this;
                }
                if (live) callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        // Updates come from this one LocationManager provider, and onLocationAvailability is never
        // called; Play services' fused provider merges location sources and reports availability
        // changes.
        lm.requestLocationUpdates(provider, Math.max(0L, request.v), request.A, listener, holder.a);
        Location last = lm.getLastKnownLocation(provider);
        if (last != null) holder.post(() -> listener.onLocationChanged(last));
    }

    /** True when every request of the settings request has an enabled provider that serves it. */
    public final boolean satisfies(LocationSettingsRequest settings) {
        LocationManager lm = manager();
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest r : settings.requests) {
            if (r.q == 100 ? !gps : !(gps || network)) return false;
        }
        return true;
    }
}
