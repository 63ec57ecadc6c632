// Stand-in for Play services GoogleApi.Settings under its generated name: an exception mapper and a looper
// (c: the default settings, main looper).
package b2;

import android.os.Looper;

public final class e_2 {
    public static final e_2 c = new e_2(null, null);

    public final Object mapper;
    public final Looper looper;

    public e_2(Object mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
