// Stand-in for SimpleStorage's activity-result launcher holder under its generated name: b the
// storage, c the request code of the folder picker.
package h1;

import androidx.activity.result.ActivityResultLauncher;

public class a_2 {
    public final c_2 b;
    public final int c;
    public ActivityResultLauncher launcher;

    public a_2(c_2 storage, int requestCode) {
        this.b = storage;
        this.c = requestCode;
    }
}
