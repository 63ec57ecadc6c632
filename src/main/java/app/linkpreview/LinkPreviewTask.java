/*
 * Runs one of three background jobs on an AsyncTask, chosen by the constructor used, which fixes
 * both mode and the matching target in payload. Mode 0 waits briefly for pending ad data on an
 * AdSignalLoader, builds a query string from its request parameters and hands baseUrl#query to
 * that loader's WebView on the main thread. Mode 1 fetches a page, reads its og: meta tags into a
 * LinkInfo and passes it to the ResultCallback. Mode 2 shows the ShareActivity's progress bar,
 * then builds a SharedEntry from the activity's fields and inserts it through its entryDao.
 * onPreExecute, doInBackground and onPostExecute each switch on the same mode, so every payload
 * cast must match it.
 */
package app.linkpreview;

import app.nodes.HtmlElement;
import app.nodes.HtmlNode;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.T3_2;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.e7_2;

import app.tasks.CodeUtils;

import it.wellelix.ui.share.ShareActivity;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.notification.ResultCallback;
import app.player.tasks.ImageLoader;
import app.data.ReminderStore;
import imaging.ImageDecoder;
import app.entry.SharedEntry;
import link.LinkInfo;
import app.ads.RequestParams;
import app.http.Connection;
import app.select.Elements;

public final class LinkPreviewTask extends AsyncTask {
    // 0 builds the ad signal URL, 1 fetches a link preview, 2 saves a shared entry.
    public final int mode;
    /**
     * Holds the target whose type depends on mode; both fields are final, so the pairing set by
     * the constructor never changes.
     */
    public final Object payload;

    public LinkPreviewTask(AdSignalLoader adSignalLoader) {
        this.mode = 0;
        this.payload = adSignalLoader;
    }

    public LinkPreviewTask(ResultCallback resultCallback) {
        this.mode = 1;
        this.payload = resultCallback;
    }

    public LinkPreviewTask(ShareActivity shareActivity) {
        this.mode = 2;
        this.payload = shareActivity;
    }

    /**
     * Runs off the main thread and its return becomes onPostExecute's argument: a URL string in
     * mode 0, a LinkInfo or null in mode 1, and null in mode 2.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        String title;
        String image;
        String description;
        switch (this.mode) {
            case 0:
                // The cast needs params to be a Void array at runtime or it throws
                // ClassCastException; the value itself is never used.
                Void[] ignoredArgs = (Void[]) params;
                try {
                    AdSignalLoader adSignalLoader = (AdSignalLoader) this.payload;
                    // Blocks for at most 1000 ms on the pending result; on timeout or failure the
                    // exception is logged and adData keeps whatever it held before.
                    adSignalLoader.adData = (T3_2) adSignalLoader.pending.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Cd.h("", e);
                } catch (TimeoutException e) {
                    Cd.h("", e);
                }
                AdSignalLoader loader = (AdSignalLoader) this.payload;
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) e7_2.d.l());
                RequestParams requestParams = loader.params;
                builder.appendQueryParameter("query", (String) requestParams.query);
                builder.appendQueryParameter("pubId", (String) requestParams.pubId);
                builder.appendQueryParameter("mappver", (String) requestParams.mappver);
                Map map = (Map) requestParams.extras;
                // Each extras entry becomes one more query parameter after the three fixed ones,
                // in the map's iteration order, with every value cast to String.
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                Uri uri = builder.build();
                T3_2 adSignal = loader.adData;
                // With ad data present, T3_2.c derives a new Uri from the built one; if it throws
                // U3_2 the unmodified Uri is kept.
                if (adSignal != null) {
                    try {
                        uri = T3_2.c(uri, adSignal.b.e(loader.context));
                    } catch (U3_2 e) {
                        Cd.h("Unable to process ad data", e);
                    }
                }
                // Only the encoded query reaches the result, not the scheme or path set above.
                // With no ad data, query q, pubId p, mappver m and empty extras, the string is
                // baseUrl + "#query=q&pubId=p&mappver=m".
                return CodeUtils.concat3(loader.baseUrl(), "#", uri.getEncodedQuery());
            case 1:
                // Only the first element is read; an empty array throws
                // ArrayIndexOutOfBoundsException.
                String[] urls = (String[]) params;
                String link = urls[0];
                try {
                    // An invalid URL is only logged, and control falls to the return null after
                    // the try, so the callback then receives null.
                    if (!URLUtil.isValidUrl(link)) {
                        Log.e("JsoupTask", "doInBackground: " + link + " is not a valid URL");
                    } else {
                        Connection connection = ReminderStore.fetch(link);
                        Log.e("JsoupTask", "doInBackground: connection = " + connection);
                        // Selects meta tags whose property attribute starts with og:, in document
                        // order.
                        Elements ogTags = connection.document().select("meta[property^=og:]");
                        if (ogTags.size() > 0) {
                            // The literal string "null" marks a value not yet found, so a tag
                            // whose content is exactly "null" also counts as missing. A later tag
                            // with the same property overwrites an earlier one until the loop
                            // stops.
                            title = "null";
                            description = title;
                            image = description;
                            int i = 0;
                            while (true) {
                                if (i < ogTags.size()) {
                                    HtmlNode tag = (HtmlElement) ogTags.get(i);
                                    String property = tag.attr("property");
                                    if ("og:image".equals(property)) {
                                        image = tag.attr("content");
                                    } else if ("og:description".equals(property)) {
                                        description = tag.attr("content");
                                    } else if ("og:title".equals(property)) {
                                        title = tag.attr("content");
                                    }
                                    // The scan stops as soon as all three are set; for tags
                                    // og:title, og:description, og:image, og:url it breaks at
                                    // index 2 and og:url is never read.
                                    if (!title.equals("null") && !description.equals("null") && !image.equals("null")) {
                                        Log.e("JsoupTask", "doInBackground: do some break");
                                        Log.e("JsoupTask", "doInBackground: local JSOUP found = ");
                                        Log.e("JsoupTask", "doInBackground: title = " + title);
                                        Log.e("JsoupTask", "doInBackground: desc = " + description);
                                        Log.e("JsoupTask", "doInBackground: image = " + image);
                                        Log.e("JsoupTask", "doInBackground: ------------------");
                                        break;
                                    }
                                    i++;
                                } else {
                                    break;
                                }
                            }
                            // A missing title or description gives the generic placeholder. A
                            // missing image still gives a full preview, just without image.
                            if (title.equals("null") || description.equals("null")) {
                                return new LinkInfo(link, "Link 🔗", link);
                            }
                            LinkInfo linkInfo = new LinkInfo(link, title, description);
                            // image is set only when the og:image content is a valid URL;
                            // otherwise it stays unset.
                            if (URLUtil.isValidUrl(image)) {
                                linkInfo.image = ImageLoader.get().load(image).build();
                            }
                            return linkInfo;
                        }
                        Log.e("JsoupTask", "doInBackground: no OG tags");
                        // A page with no og: tags gets the same placeholder as one lacking a title
                        // or description.
                        return new LinkInfo(link, "Link 🔗", link);
                    }
                } catch (IOException e) {
                    // Any IOException from fetching or parsing also yields the placeholder rather
                    // than null.
                    Log.e("JsoupTask", "dispatchIntent: JSOUP no page, no preview");
                    return new LinkInfo(link, "Link 🔗", link);
                }
                return null;
            default:
                Object[] unusedArgs = params;
                ShareActivity shareActivity = (ShareActivity) this.payload;
                // The shared image goes through ImageDecoder.decode before storing, while title
                // and text are passed as they are.
                SharedEntry entry = new SharedEntry(shareActivity.sharedTitle, shareActivity.sharedText, ImageDecoder.decode(shareActivity.sharedImage));
                entry.setMode(shareActivity.mode);
                entry.setLabel(shareActivity.label);
                entry.setLimit(shareActivity.limit);
                String tag = shareActivity.tag;
                // The tag is set only when non-null; otherwise the entry keeps whatever
                // SharedEntry holds by default.
                if (tag != null) {
                    entry.setTag(tag);
                }
                entry.setSource(shareActivity.source.value());
                // The insert runs here on the background thread; this mode's result is always
                // null.
                shareActivity.entryDao.insert(entry);
                return null;
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned.
     */
    @Override
    public final void onPostExecute(Object result) {
        int taskMode = this.mode;
        Object target = this.payload;
        switch (taskMode) {
            case 0:
                AdSignalLoader adSignalLoader = (AdSignalLoader) target;
                String url = (String) result;
                WebView webView = adSignalLoader.webView;
                // Nothing is loaded when the loader has no WebView or no URL was built.
                if (webView == null || url == null) {
                    return;
                }
                webView.loadUrl(url);
                return;
            case 1:
                // linkInfo is null when the input URL failed validation, and it reaches the
                // callback unchanged.
                LinkInfo linkInfo = (LinkInfo) result;
                super.onPostExecute(linkInfo);
                Log.e("JsoupTask", "onPostExecute: finished");
                ((ResultCallback) target).onResult(linkInfo);
                return;
            default:
                // Mode 2 has no result to deliver after the insert.
                super.onPostExecute((Void) result);
                return;
        }
    }

    /**
     * Runs on the main thread before doInBackground starts.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 2:
                ShareActivity shareActivity = (ShareActivity) this.payload;
                // Only mode 2 shows progress, an indeterminate bar made visible before the
                // background work starts.
                shareActivity.progressBar.setIndeterminate(true);
                shareActivity.progressBar.setVisibility(android.view.View.VISIBLE);
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
