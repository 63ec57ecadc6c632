// Stands in for osmdroid's GeoPoint as the location screen uses it.
package org.osmdroid.util;

public class GeoPoint extends geo.MapPoint {
    public GeoPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
