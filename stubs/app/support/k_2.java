// Stand-in for Play services ListenerHolder under its generated name: the listener b, delivered to on looper a;
// c its key.
package app.support;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {
    public final Looper a;
    public final Object b;
    public final c2.i_2 c;

    public k_2(Looper looper, Object listener, String name) {
        this.a = looper;
        this.b = listener;
        this.c = new c2.i_2(listener, name);
    }

    public final void post(Runnable r) {
        new Handler(a).post(r);
    }
}
