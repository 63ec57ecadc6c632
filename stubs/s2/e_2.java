// Stand-in for Play services FusedLocationProviderClient under its generated name, over Android's LocationManager:
// a registered request gets LocationManager updates (and the last known fix at once) as LocationResults on the
// listener holder's looper; f(callback) removes them.
package s2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class e_2 extends b2.f_2 {
    public static final T0.v_2 k = new T0.v_2();

    static {
        k.v = "LocationServices.API";
    }

    private final Map<Object, LocationListener> listeners = new HashMap<>();

    public e_2(Context context, Object activity, T0.v_2 api, b2.a_2 options, b2.e_2 settings) {
        super(context, activity, api, options, settings);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** removeLocationUpdates(callback). */
    public final void f(u2.a_2 callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) manager().removeUpdates(listener);
    }

    /** requestLocationUpdates for the holder's callback: high accuracy (100) asks GPS, others the network provider. */
    public final void register(LocationRequest request, app.support.k_2 holder) {
        u2.a_2 callback = (u2.a_2) holder.b;
        f(callback);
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
                if (live) callback.b(new LocationResult(Collections.singletonList(location)));
            }
        };
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        lm.requestLocationUpdates(provider, Math.max(0L, request.v), request.A, listener, holder.a);
        Location last = lm.getLastKnownLocation(provider);
        if (last != null) holder.post(() -> listener.onLocationChanged(last));
    }

    /** True when every request of the settings request has an enabled provider that serves it. */
    final boolean satisfies(u2.d_2 settings) {
        LocationManager lm = manager();
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest r : settings.requests) {
            if (r.q == 100 ? !gps : !(gps || network)) return false;
        }
        return true;
    }
}
