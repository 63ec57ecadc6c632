/*
 * One object serves as the activity-result callback and as the success and failure listeners of
 * the location-settings check. Every path either asks CreateLocationActivity for the location
 * again or sends the user to fix the settings.
 */
package creation;

import android.content.Intent;
import android.provider.Settings;

import it.wellelix.ui.create.CreateLocationActivity;
import androidx.activity.result.ActivityResultCallback;

/**
 * The location screen's results: back from the app's settings (permission) it asks for the location
 * again; the location-settings check succeeding with GPS on asks again too, and failing opens the
 * system's location settings, whose return (request code 7) the screen handles.
 */
public final class LocationResultListener implements ActivityResultCallback, A2.g_2, A2.f_2 {
    public final CreateLocationActivity activity;

    public LocationResultListener(CreateLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Object result) {
        // The result itself is ignored; returning from the settings always triggers a new request.
        activity.requestLocation();
    }

    @Override
    public void e(Object settings) {
        // On success the location is requested only when the gps provider is actually on;
        // otherwise nothing happens.
        if (activity.locationManager.isProviderEnabled("gps")) activity.requestLocation();
    }

    @Override
    public void d(Exception e) {
        // A resolvable failure opens the Play services resolution dialog, and any other failure
        // opens the system location settings. Both use request code 7, so the screen has one
        // return path.
        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
            ((com.google.android.gms.common.api.ResolvableApiException) e).startResolutionForResult(activity, 7);
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 7);
        }
    }
}
