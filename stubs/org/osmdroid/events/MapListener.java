// Stands in for osmdroid's MapListener: told when the map is moved or zoomed.
package org.osmdroid.events;

import org.osmdroid.views.MapView;

public interface MapListener {
    /**
     * Takes the map itself, while osmdroid's callbacks take a ScrollEvent or ZoomEvent.
     */
    boolean onScroll(MapView map);

    boolean onZoom(MapView map);
}
