// Stand-in for Play services' listener registration pair under its generated name (zaci): a register method,
// b unregister method, c the no-op callback.
package app.support;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class F_2 {
    public final H_2 a;
    public final UnregisterListenerMethod b;
    public final c2.G_2 c;

    public F_2(H_2 register, UnregisterListenerMethod unregister, c2.G_2 callback) {
        this.a = register;
        this.b = unregister;
        this.c = callback;
    }
}
