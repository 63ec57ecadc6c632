// Stands in for osmdroid's GeoPoint under the generated name the location screen uses (v latitude, q longitude).
package j7;

public class c_2 extends geo.MapPoint {
    public final double v;
    public final double q;

    public c_2(double latitude, double longitude) {
        super(latitude, longitude);
        v = latitude;
        q = longitude;
    }
}
