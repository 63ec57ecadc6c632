// Stands in for osmdroid's MapController as the location screen uses it (mMapView is the map).
package org.osmdroid.views;

public final class MapController extends mapcontrol.MapControl {
    public final MapView mMapView;

    public MapController(MapView map) {
        super(map);
        mMapView = map;
    }
}
