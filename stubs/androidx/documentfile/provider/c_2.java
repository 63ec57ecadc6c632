// Stand-in for androidx.documentfile.provider.TreeDocumentFile (generated name c_2): a document of a tree uri.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

public class c_2 {
    public final Context context;
    public final Uri uri;

    public c_2(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public Uri k() {
        return uri;
    }
}
