/*
 * A read-only position contract that MapOverlayController takes for centring and animation.
 */
package app.map.overlay;

/** A point on the map (latitude and longitude in degrees). */
public interface OverlayItem {
    double getLatitude();

    double getLongitude();
}
