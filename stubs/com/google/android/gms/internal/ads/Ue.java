// Stand-in for the ads SDK's ad web view (generated name Ue): a plain view that can be moved into an overlay.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class Ue extends FrameLayout {
    public boolean inOverlay;

    public Ue(Context context) {
        super(context);
    }

    /** The view itself. */
    public View F() {
        return this;
    }

    public Context l0() {
        return getContext();
    }

    /** The activity the view is shown in, or null. */
    public Activity i() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    public void x0(boolean inOverlay) {
        this.inOverlay = inOverlay;
    }
}
