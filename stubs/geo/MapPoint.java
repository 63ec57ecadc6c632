// Stands in for osmdroid's GeoPoint under the name the map screens use.
package geo;

import app.map.overlay.OverlayItem;

public class MapPoint implements OverlayItem {
    public final double latitude;
    public final double longitude;

    public MapPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override public double getLatitude() { return latitude; }

    @Override public double getLongitude() { return longitude; }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
