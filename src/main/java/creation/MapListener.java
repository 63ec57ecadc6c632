/*
 * Forwards the map's centre to CreateLocationActivity.showLocation on each scroll.
 */
package creation;

import org.osmdroid.views.MapView;

import it.wellelix.ui.create.CreateLocationActivity;

/** Moving the map picks its centre as the location; zooming changes nothing. */
public final class MapListener implements org.osmdroid.events.MapListener {
    public final CreateLocationActivity activity;

    public MapListener(CreateLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MapView map) {
        activity.showLocation(map.getMapCenter());
        // Returning true marks the scroll as handled.
        return true;
    }

    @Override
    public boolean onZoom(MapView map) {
        // Returning false leaves zoom events unhandled here.
        return false;
    }
}
