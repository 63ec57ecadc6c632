// Stand-in for the Google Mobile Ads SDK (AdLoadCallback); no ad service here: loads answer "no fill".
package adload;

import adsdk.AdFailure;

public abstract class AdLoadListener {
    public void onAdFailedToLoad(AdFailure error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
