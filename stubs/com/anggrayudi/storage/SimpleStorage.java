// Stand-in for SimpleStorage (the folder-access store): d(...) takes the
// folder picker's result, keeps a persistable grant on the picked folder and tells the listener.
package com.anggrayudi.storage;

import com.anggrayudi.storage.SimpleStorageHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SimpleStorage {
    public final Activity activity;
    public SimpleStorageHelper helper;

    public SimpleStorage(Activity activity) {
        this.activity = activity;
    }

    public final d.j_2 b() {
        return activity instanceof d.j_2 ? (d.j_2) activity : null;
    }

    public final void d(int requestCode, int resultCode, Intent data) {
        if (requestCode != SimpleStorageHelper.REQUEST_FOLDER || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri tree = data.getData();
        activity.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (helper != null && helper.g != null) helper.g.onStorageAccessGranted(requestCode, tree);
    }
}
