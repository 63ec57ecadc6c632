/*
 * Holds the price state object it was built with and keeps no other state.
 */
package app.billing.tracker;

import com.google.android.gms.internal.ads.Xe;

/** Receives one-time product prices for its premium detector. */
public final class PriceTrackerOne {
    public final Xe priceState;

    public PriceTrackerOne(Xe priceState) {
        this.priceState = priceState;
    }
}
