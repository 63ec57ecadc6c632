// Stand-in for SimpleStorageHelper: d() opens the folder picker, whose
// result goes through TaskDispatcher kind 1 to the storage and on to the listener g; b/c restore and
// save its state; f is the pending permission listener.
package com.anggrayudi.storage;

import android.content.Intent;
import android.os.Bundle;

import app.clipboard.TaskDispatcher;
import app.tasks.AppCompatBaseActivity;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.jvm.functions.Function1;
import h1.a_2;

public class SimpleStorageHelper {
    public static final int REQUEST_FOLDER = 4;

    /** Told when the user granted access to a folder. */
    public interface Listener {
        void onStorageAccessGranted(int requestCode, android.net.Uri folder);
    }

    public final SimpleStorage a;
    public final a_2 launcher;
    public Listener g;
    public Function1 f;
    public boolean pending;

    /**
     * The SimpleStorage library's helper takes an Activity or Fragment; this stub takes only this
     * app's activity type and needs the activity's S method for its launcher.
     */
    public SimpleStorageHelper(AppCompatBaseActivity activity) {
        a = new SimpleStorage(activity);
        a.helper = this;
        launcher = new a_2(a, REQUEST_FOLDER);
        launcher.launcher = activity.S(new TaskDispatcher(1, launcher), new StartActivityForResult());
    }

    public final void d() {
        pending = true;
        launcher.launcher.s(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    public final void b(Bundle state) {
        pending = state.getBoolean("simple_storage_pending", false);
    }

    public final void c(Bundle state) {
        state.putBoolean("simple_storage_pending", pending);
    }
}
