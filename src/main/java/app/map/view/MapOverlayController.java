/*
 * A map camera contract that takes OverlayItem points for centring and animation, plus a zoom
 * value.
 */
package app.map.view;

import app.map.overlay.OverlayItem;

/** Moves a map: centre, animated move and zoom. */
public interface MapOverlayController {
    void setCenter(OverlayItem point);

    void animateTo(OverlayItem point);

    void setZoom(double zoom);
}
