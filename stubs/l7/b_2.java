// Stands in for osmdroid's Marker under the generated name the location screen uses (h(point), g/h anchors, e icon, d bubble).
package l7;

import android.graphics.drawable.Drawable;

import app.map.overlay.OverlayItem;
import org.osmdroid.views.MapView;

public final class b_2 extends mapoverlay.MapMarker {
    public float g = 0.5f;
    public float h = 0.5f;
    public Drawable e;
    public Object d;

    public b_2(MapView mapView) {
        super(mapView);
    }

    /** Sets the position. */
    public void h(OverlayItem point) {
        setPosition(point);
    }

    /** Uses the default icon. */
    public void g() {
        setDefaultIcon();
        e = icon;
    }
}
