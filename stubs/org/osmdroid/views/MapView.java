// Stands in for osmdroid's MapView: a plain view keeping centre, zoom and its bounds, tile source, overlays and listeners; draws no tiles.
package org.osmdroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.map.overlay.OverlayItem;
import app.map.view.MapOverlayController;
import org.osmdroid.events.MapListener;
import sources.TileSource;

import java.util.ArrayList;
import java.util.List;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.DefaultOverlayManager;

public class MapView extends FrameLayout {
    public final List<MapListener> k0 = new ArrayList<>();
    private final DefaultOverlayManager overlays = new DefaultOverlayManager();
    private final CustomZoomButtonsController zoomController = new CustomZoomButtonsController();
    private final MapController controller = new MapController(this);
    private GeoPoint center = new GeoPoint(0, 0);
    private double zoom = 1, minZoom = 0, maxZoom = 29;
    private TileSource tileSource;
    private boolean multiTouch, fling = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored, while osmdroid's MapView also hands the source to its tile provider and
     * redraws.
     */
    public void setTileSource(TileSource source) { tileSource = source; }

    /**
     * Only stored, since this view handles no gestures.
     */
    public void setMultiTouchControls(boolean on) { multiTouch = on; }

    public void setFlingEnabled(boolean on) { fling = on; }

    public CustomZoomButtonsController getZoomController() { return zoomController; }

    public MapOverlayController getController() { return controller; }

    public Object getOverlayManager() { return overlays; }

    public List<Object> getOverlays() { return overlays; }

    /**
     * A null bound falls back to 0 (29 for the maximum) in this stub, not to the tile source's
     * limits as in osmdroid.
     */
    public void setMinZoomLevel(Double z) { minZoom = z == null ? 0 : z; setZoomLevel(zoom); }

    public void setMaxZoomLevel(Double z) { maxZoom = z == null ? 29 : z; setZoomLevel(zoom); }

    /** Sets the zoom (kept within the bounds); listeners hear of a change. */
    public double setZoomLevel(double z) {
        double clamped = Math.max(minZoom, Math.min(maxZoom, z));
        if (clamped != zoom) {
            zoom = clamped;
            for (MapListener l : new ArrayList<>(k0)) l.onZoom(this);
        }
        return zoom;
    }

    public double d(double z) { return setZoomLevel(z); }

    public GeoPoint getMapCenter() { return center; }

    /** Moves the map to a point, as a user's drag or the controller does; listeners hear of a real move. */
    public void setMapCenter(OverlayItem point) {
        GeoPoint before = center;
        center = point instanceof GeoPoint ? (GeoPoint) point : new GeoPoint(point.getLatitude(), point.getLongitude());
        if (center.getLatitude() != before.getLatitude() || center.getLongitude() != before.getLongitude()) {
            for (MapListener l : new ArrayList<>(k0)) l.onScroll(this);
        }
        invalidate();
    }
}
