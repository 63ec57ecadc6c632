// Stands in for Play services' LocationResult: the locations of one update (q), oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> q;

    public LocationResult(List<Location> locations) {
        q = locations;
    }
}
