// Stand-in for the Google Mobile Ads SDK (AdRequest.Builder); no ad service here: loads answer "no fill".
package request;

import android.os.Bundle;

public class RequestBuilder {
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
    }

    public RequestBuilder putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
