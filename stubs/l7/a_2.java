// Stands in for osmdroid's OverlayManager under the generated name the location screen uses (q is the tiles overlay).
package l7;

public final class a_2 extends mapoverlay.OverlayList {
    public final maptiles.TilesOverlay q = tilesOverlay;
}
