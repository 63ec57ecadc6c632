// Stands in for Play services' LocationCallback: onLocationResult gets results, onLocationAvailability availability.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
