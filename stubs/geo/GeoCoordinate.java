// Stands in for osmdroid's GeoPoint as the location callback builds it.
package geo;

public class GeoCoordinate extends j7.c_2 {
    public GeoCoordinate(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
