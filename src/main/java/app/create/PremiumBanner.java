/*
 * Inflates a native ad into a container at most once per container and creates the AdManager
 * lazily on first use. bind is an alias of show.
 */
package app.create;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.AdManager;
import billing.BillingState;

/**
 * Shows the loaded native ad (the premium banner) inside a screen's container, once: the screens
 * call it show (create screens) or bind (checklist editor); the ad view comes from AdManager.
 */
public final class PremiumBanner {
    public final Activity host;
    private AdManager ads;

    public PremiumBanner(Activity host) {
        this.host = host;
    }

    public final void show(BillingState state, ViewGroup container) {
        // Returns early when the billing state or the container is missing, or when the container
        // already has children. The children check keeps repeated calls from stacking ads.
        if (state == null || container == null || container.getChildCount() > 0) return;
        // Built once and reused, so a screen that never shows a banner never creates an AdManager.
        if (ads == null) ads = new AdManager(host);
        ads.inflateNativeAd(state, container);
    }

    public final void bind(BillingState state, ViewGroup container) {
        show(state, container);
    }
}
