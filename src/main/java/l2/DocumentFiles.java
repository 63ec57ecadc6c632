/*
 * Turns a tree id into a c_2 for that tree's own top document in the external storage documents
 * provider.
 */
package l2;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.c_2;

/** Documents of the external storage provider. */
public final class DocumentFiles {
    private DocumentFiles() {}

    /** The tree document for a storage id ("primary:" is the root of the primary volume). */
    public static c_2 fromStorageId(Context context, String treeId) {
        // The same treeId is used for the tree uri and as the document id below, so the resulting
        // uri addresses the tree's top document rather than a child of it.
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", treeId);
        return new c_2(context, DocumentsContract.buildDocumentUriUsingTree(uri, treeId));
    }
}
