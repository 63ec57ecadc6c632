// Stands in for osmdroid's MapController under the generated name the location screen uses (a is the map, d(point) centres it).
package k7;

import app.map.overlay.OverlayItem;
import org.osmdroid.views.MapView;

public final class f_2 extends mapcontrol.MapControl {
    public final MapView a;

    public f_2(MapView map) {
        super(map);
        a = map;
    }

    public void d(OverlayItem point) {
        setCenter(point);
    }
}
