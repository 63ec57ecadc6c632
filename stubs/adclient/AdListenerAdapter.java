// Stand-in for the Google Mobile Ads SDK (AdListener wrapper); no ad service here: loads answer "no fill".
package adclient;

import adsdk.AdEventListener;

public class AdListenerAdapter {
    public final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }
}
