// Stand-in for the Google Mobile Ads SDK (ad request payload); no ad service here: loads answer "no fill".
package adclient;

import android.os.Bundle;

public class RequestPayload {
    public final Bundle extras;

    public RequestPayload(Bundle extras) {
        this.extras = extras;
    }
}
