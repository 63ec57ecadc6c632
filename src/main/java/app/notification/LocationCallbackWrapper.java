/*
 * Location callback whose behaviour depends on which constructor built it. Mode 0 forwards both
 * results and availability changes to another callback held by a soft reference, and silently
 * drops them once that callback has been cleared. Mode 1 drives a CreateLocationActivity: for each
 * location it stops updates, shows the point, schedules a delayed dispatch carrying the point and
 * reveals the bottom sheet. Mode 1 ignores availability changes.
 */
package app.notification;

import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.tasks.DispatchRunnable;

import geo.GeoCoordinate;

import it.wellelix.ui.create.CreateLocationActivity;

import java.lang.ref.SoftReference;
import java.util.List;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.google.android.gms.location.LocationCallback;

public final class LocationCallbackWrapper extends LocationCallback {
    /**
     * Set only by the constructors, to 0 or 1; the switches treat 0 as forwarding and anything
     * else as the activity branch.
     */
    public final int mode;
    // a soft reference to the wrapped callback in mode 0, the activity in mode 1
    public final Object payload;

    public LocationCallbackWrapper(LocationCallbackWrapper callback) {
        this.mode = 0;
        // Because the reference is soft, this wrapper does not keep the wrapped callback alive.
        this.payload = new SoftReference<>(callback);
    }

    public LocationCallbackWrapper(CreateLocationActivity activity) {
        this.mode = 1;
        this.payload = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        switch (mode) {
            case 0 -> {
                SoftReference<?> reference = (SoftReference<?>) payload;
                if (reference.get() != null) {
                    ((LocationCallback) reference.get()).onLocationResult(result);
                }
            }
            default -> {
                // Every location in result.q runs the whole sequence again, so a batch of three
                // locations removes updates, shows a point and posts a dispatch three times.
                for (Location location : (List<Location>) result.q) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    CreateLocationActivity activity = (CreateLocationActivity) payload;
                    // locationClient.removeLocationUpdates receives the activity's callback for each location,
                    // before any UI change.
                    activity.locationClient.removeLocationUpdates(activity.locationListener);
                    activity.mapView.animate().alpha(1.0F);
                    Log.e("LocationActivity", "onLocationResult: " + latitude + " -- " + longitude);
                    GeoCoordinate point = new GeoCoordinate(latitude, longitude);
                    activity.showLocation(point);
                    // After 300 ms on the activity's main looper, a DispatchRunnable built from
                    // this wrapper, 23 and the point is run.
                    new Handler(activity.getMainLooper()).postDelayed(new DispatchRunnable(this, 23, point), 300L);
                    activity.bottomSheet.animate().translationY(0.0F).alpha(1.0F).setInterpolator(new FastOutSlowInInterpolator());
                    activity.setLocationFound(true);
                }
            }
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability availability) {
        switch (mode) {
            case 0 -> {
                SoftReference<?> reference = (SoftReference<?>) payload;
                if (reference.get() != null) {
                    ((LocationCallback) reference.get()).onLocationAvailability(availability);
                }
            }
            default -> {
            }
        }
    }
}
