// Stand-in for a Play services manager message under its generated name (zach): a the registration task to run,
// b the request number, c the API client.
package app.support;

import com.google.android.gms.common.api.GoogleApi;

public final class E_2 {
    public final M_2 a;
    public final int b;
    public final GoogleApi c;

    public E_2(M_2 task, int requestId, GoogleApi client) {
        this.a = task;
        this.b = requestId;
        this.c = client;
    }
}
