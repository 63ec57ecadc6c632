// Stands in for osmdroid's MarkerInfoWindow: the bubble layout shown for a marker.
package mapwindow;

import org.osmdroid.views.MapView;

public class BubbleWindow {
    public final int layoutResId;
    public final MapView mapView;

    /**
     * Only keeps both values, while osmdroid's InfoWindow inflates the layout in its constructor.
     */
    public BubbleWindow(int layoutResId, MapView mapView) {
        this.layoutResId = layoutResId;
        this.mapView = mapView;
    }
}
