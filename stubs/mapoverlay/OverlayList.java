// Stands in for osmdroid's OverlayManager: the map's overlays and its tiles overlay.
package mapoverlay;

import maptiles.TilesOverlay;

import java.util.ArrayList;

public class OverlayList extends ArrayList<Object> {
    public final TilesOverlay tilesOverlay = new TilesOverlay();
}
