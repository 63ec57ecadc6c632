// Stands in for osmdroid's Marker as the location screen uses it (mAnchorU/mAnchorV anchors, mIcon icon,
// mInfoWindow bubble).
package org.osmdroid.views.overlay;

import android.graphics.drawable.Drawable;

import org.osmdroid.views.MapView;

public final class Marker extends mapoverlay.MapMarker {
    public float mAnchorU = 0.5f;
    public float mAnchorV = 0.5f;
    public Drawable mIcon;
    public Object mInfoWindow;

    public Marker(MapView mapView) {
        super(mapView);
    }

    /** Uses the default icon. */
    @Override
    public void setDefaultIcon() {
        super.setDefaultIcon();
        mIcon = icon;
    }
}
