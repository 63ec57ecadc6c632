// Stand-in for SimpleStorage's activity-result launcher holder under its generated name: b the
// storage, c the request code of the folder picker.
package h1;

import androidx.activity.result.ActivityResultLauncher;

import com.anggrayudi.storage.SimpleStorage;

public class a_2 {
    public final SimpleStorage b;
    public final int c;
    public ActivityResultLauncher launcher;

    public a_2(SimpleStorage storage, int requestCode) {
        this.b = storage;
        this.c = requestCode;
    }
}
