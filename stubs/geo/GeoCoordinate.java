// Stands in for osmdroid's GeoPoint as the location callback builds it.
package geo;

import org.osmdroid.util.GeoPoint;

public class GeoCoordinate extends GeoPoint {
    public GeoCoordinate(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
