// Stand-in for Play services TaskApiCall.Builder under its generated name: y the remote call, x the method key;
// a() builds the call.
package app.support;

public final class p_2 {
    public Object y;
    public int x;

    public p_2(int unused) {
    }

    public final n_2 a() {
        if (y == null) throw new IllegalArgumentException("execute parameter required");
        return (n_2) y;
    }
}
