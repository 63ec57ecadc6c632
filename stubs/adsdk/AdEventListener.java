// Stand-in for the Google Mobile Ads SDK (AdListener); no ad service here: loads answer "no fill".
package adsdk;

public abstract class AdEventListener {
    public void onLoadFailed(AdFailure error) {
    }

    public void onImpression() {
    }
}
