// Stand-in for SimpleStorage (the folder-access store): d(...) takes the
// folder picker's result, keeps a persistable grant on the picked folder and tells the listener.
package com.anggrayudi.storage;

import com.anggrayudi.storage.SimpleStorageHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

public class SimpleStorage {
    public final Activity activity;
    public SimpleStorageHelper helper;

    public SimpleStorage(Activity activity) {
        this.activity = activity;
    }

    public final FragmentActivity b() {
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public final void d(int requestCode, int resultCode, Intent data) {
        if (requestCode != SimpleStorageHelper.REQUEST_FOLDER || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri tree = data.getData();
        activity.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (helper != null && helper.g != null) helper.g.onStorageAccessGranted(requestCode, tree);
    }
}
