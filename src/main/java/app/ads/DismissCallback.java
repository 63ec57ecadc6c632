/*
 * One dismissal handler for both full-screen ad types. Kind 0 expects an InterstitialLoadCallback
 * owner and replays the main activity's pending clicked view. Any other kind expects an
 * AppOpenManager owner. The wrong owner type throws ClassCastException.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import app.map.tile.FullScreenCallback;

import it.wellelix.bridge.MultiplexHandler;
import it.wellelix.ui.main.MainActivity;

public final class DismissCallback extends FullScreenCallback {
	public final int kind;
	public final Object owner;

	public DismissCallback(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onAdDismissed() {
		int kind = this.kind;
		Object owner = this.owner;
		switch (kind) {
			case 0:
			{
				Log.e("AdMobHelper", "onAdDismissedFullScreenContent: ");
				MultiplexHandler interstitial = ((InterstitialLoadCallback) owner).manager.interstitialAd;
				if (interstitial != null) {
					Log.e("LOL", "onInterstitialClosed: clicked " + ((MainActivity) interstitial.subject).pendingClickedView);
					View pendingClickedView = ((MainActivity) interstitial.subject).pendingClickedView;
					if (pendingClickedView != null) {
						pendingClickedView.callOnClick();
					}
				}
			}
			break;
			default:
			{
				AppOpenManager appOpenManager = (AppOpenManager) owner;
				// Clearing the shown ad makes fetchAd's null check pass, so a new ad is requested
				// unless a load is already running.
				appOpenManager.appOpenAd = null;
				AppOpenManager.showing = false;
				appOpenManager.fetchAd();
			}
			break;
		}
	}

	@Override
	public final void onAdShown() {
	}
}
