/*
 * Holds the price state object it was built with and keeps no other state.
 */
package app.billing.tracker;

import com.google.android.gms.internal.ads.Xe;

/** Receives subscription prices for its premium detector. */
public final class PriceTrackerSub {
    public final Xe priceState;

    public PriceTrackerSub(Xe priceState) {
        this.priceState = priceState;
    }
}
