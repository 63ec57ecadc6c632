// Stand-in for androidx DocumentFile.fromTreeUri under its generated name: the picked folder when the
// app still holds a grant on it, else null.
package k1;

import android.content.Context;
import android.net.Uri;

import storage.StorageHelper;

public final class b_2 {
    public static Uri e(Context context, Uri treeUri) {
        return StorageHelper.resolveUri(context, treeUri);
    }
}
