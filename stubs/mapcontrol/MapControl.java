// Stands in for osmdroid's MapController: moves and zooms its map at once (no animation frames here).
package mapcontrol;

import app.map.overlay.OverlayItem;
import app.map.view.MapOverlayController;
import org.osmdroid.views.MapView;

public class MapControl implements MapOverlayController {
    public final MapView map;

    public MapControl(MapView map) {
        this.map = map;
    }

    @Override
    public void setCenter(OverlayItem point) {
        map.setMapCenter(point);
    }

    @Override
    public void animateTo(OverlayItem point) {
        // osmdroid animates this pan, but here the map jumps, the same as setCenter.
        map.setMapCenter(point);
    }

    @Override
    public void setZoom(double zoom) {
        map.setZoomLevel(zoom);
    }
}
