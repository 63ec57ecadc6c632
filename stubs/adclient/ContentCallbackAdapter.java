// Stand-in for the Google Mobile Ads SDK (FullScreenContentCallback wrapper); no ad service here: loads answer "no fill".
package adclient;

import app.map.tile.FullScreenCallback;

public class ContentCallbackAdapter {
    public final FullScreenCallback callback;

    public ContentCallbackAdapter(FullScreenCallback callback) {
        this.callback = callback;
    }
}
