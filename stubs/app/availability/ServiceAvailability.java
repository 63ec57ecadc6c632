// Stand-in for Play services' availability check (GoogleApiAvailabilityLight) as TypedHolder (kind 10) asks it.
package app.availability;

import android.content.Context;

public interface ServiceAvailability {
    /** 0 when Play services of at least minVersion are there, else a ConnectionResult code. */
    int getAvailability(Context context, int minVersion);
}
