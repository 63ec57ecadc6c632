// Stands in for osmdroid's CustomZoomButtonsController: keeps the display mode (0 always, 1 on touch, 2 never).
package org.osmdroid.views;

public final class CustomZoomButtonsController {
    public int displayMode = 1;

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void c(int mode) {
        setDisplayMode(mode);
    }
}
