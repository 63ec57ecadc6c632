// Stands in for osmdroid's Marker: a positioned, anchored icon overlay with title and snippet.
package mapoverlay;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import app.map.overlay.OverlayItem;
import mapwindow.BubbleWindow;
import org.osmdroid.views.MapView;

public class MapMarker {
    public final MapView mapView;
    public OverlayItem position;
    public float anchorX = 0.5f;
    public float anchorY = 0.5f;
    public Drawable icon;
    public String title;
    public String snippet;
    public BubbleWindow infoWindow;

    public MapMarker(MapView mapView) {
        this.mapView = mapView;
    }

    public void setPosition(OverlayItem point) {
        position = point;
    }

    public void setDefaultIcon() {
        // osmdroid sets its bundled marker drawable, but this sets a bare ShapeDrawable with no
        // shape.
        icon = new ShapeDrawable();
    }
}
