/*
 * End icon delegate whose createAnimators, in mode 0, removes the host's end icon change listener,
 * long-click listener and accessibility delegate; any other mode leaves everything as it is.
 */
package app.ui;

import com.google.android.material.internal.CheckableImageButton;

import util.ColorUtils;

public final class CheckableEndIconDelegate extends EndIconDelegate {

    public final int mode;

    public CheckableEndIconDelegate(EndIconHost endIconHost, int mode) {
        super(endIconHost);
        this.mode = mode;
    }

    @Override
    public final void createAnimators() {
        switch (mode) {
            case 0:
                host.endIconChangeListener = null;
                final CheckableImageButton endIconButton = host.endIconButton;
                endIconButton.setOnLongClickListener(null);
                ColorUtils.setAccessibilityDelegate(endIconButton, null);
                break;
            case 1:
            default:
        }
    }
}
