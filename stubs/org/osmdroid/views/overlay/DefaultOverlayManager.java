// Stands in for osmdroid's DefaultOverlayManager as the location screen uses it (mTilesOverlay is the tiles overlay).
package org.osmdroid.views.overlay;

public final class DefaultOverlayManager extends mapoverlay.OverlayList {
    public final maptiles.TilesOverlay mTilesOverlay = tilesOverlay;
}
