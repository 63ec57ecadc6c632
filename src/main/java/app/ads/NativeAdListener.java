/*
 * Receives native ads for display, and receives null when a native load fails.
 */
package app.ads;

import billing.BillingState;

public interface NativeAdListener {
	void onNativeAdLoaded(BillingState ad);
}
