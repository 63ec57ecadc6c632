/*
 * Holds what loading an ad-signal page needs: the context, request parameters, a pending Future
 * and a base URL, plus mutable webView and adData fields that are not set here. baseUrl returns
 * the base given to the constructor.
 */
package app.linkpreview;

import android.content.Context;
import android.webkit.WebView;

import app.ads.RequestParams;
import com.google.android.gms.internal.ads.T3_2;

import java.util.concurrent.Future;

/** Loads an ad-signal page into a WebView once the pending ad data is in (or timed out). */
public final class AdSignalLoader {
    public final Context context;
    public final RequestParams params;
    public final Future pending;
    public final String base;
    public WebView webView;
    public T3_2 adData;

    public AdSignalLoader(Context context, RequestParams params, Future pending, String base) {
        this.context = context;
        this.params = params;
        this.pending = pending;
        this.base = base;
    }

    public String baseUrl() {
        return base;
    }
}
