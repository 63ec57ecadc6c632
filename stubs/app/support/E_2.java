// Stand-in for a Play services manager message under its generated name (zach): a the registration task to run,
// b the request number, c the API client.
package app.support;

public final class E_2 {
    public final M_2 a;
    public final int b;
    public final b2.f_2 c;

    public E_2(M_2 task, int requestId, b2.f_2 client) {
        this.a = task;
        this.b = requestId;
        this.c = client;
    }
}
