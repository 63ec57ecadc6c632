// Stand-in for Play services RegisterListenerMethod under its generated name: y the builder (whose c is the
// register call), w the listener holder, x features, q auto-resolve, v the method key.
package app.support;

import tasks.TaskCompletionSource;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.Feature;

public final class H_2 {
    public E.G_2 y;
    public k_2 w;
    public Feature[] x;
    public boolean q;
    public int v;

    /** Runs the builder's register call against the client. */
    public final void a(GoogleApi client, TaskCompletionSource source) {
        ((n_2) y.c).e(client, source);
    }
}
