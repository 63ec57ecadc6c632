/*
 * Copies a local picture file into a user-chosen document tree through the Storage Access
 * Framework and reports the outcome through SaveResultHandler. The return value is the new
 * document's Uri, or null after any exception, which also calls failed.
 */
package app.media;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import storage.StorageHelper;

/** Copies a saved picture into the folder the user picked (a document tree), then reports through the handler. */
public final class SaveToFolderTask implements Callable<Uri> {
    public final Object callback;
    public final StorageHelper storageHelper;
    public final File file;
    public final SaveResultHandler resultHandler;
    public final int kind;

    public SaveToFolderTask(Object callback, StorageHelper storageHelper, File file, SaveResultHandler resultHandler, int kind) {
        this.callback = callback;
        this.storageHelper = storageHelper;
        this.file = file;
        this.resultHandler = resultHandler;
        this.kind = kind;
    }

    @Override
    public Uri call() {
        try {
            ContentResolver resolver = storageHelper.context.getContentResolver();
            // If the stored folder string is not a tree Uri, getTreeDocumentId throws and the
            // catch reports a failure.
            Uri tree = Uri.parse(storageHelper.getFolderUri());
            // A tree Uri is not itself a document, so the root document Uri is built from its id
            // to act as createDocument's parent.
            Uri parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            // The provider may change the display name, for example when a file of that name
            // already exists. The reported name is still file.getName().
            Uri target = DocumentsContract.createDocument(resolver, parent, "image/jpeg", file.getName());
            if (target == null) throw new java.io.IOException("Cannot create " + file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
                if (out == null) throw new java.io.IOException("Cannot write " + target);
                byte[] buffer = new byte[8192];
                // This copies in 8 KB chunks until read returns -1 at the end of the stream. The
                // try-with-resources block closes both streams even when a write fails.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            resultHandler.saved(file.getName(), target, file);
            return target;
        } catch (Exception e) {
            resultHandler.failed();
            return null;
        }
    }
}
