// Stand-in for Play services RemoteCall (generated name app.support.n_2): runs a call on a connected client.
package app.support;

public interface n_2 {
    void e(d2.j_2 client, Object taskSource);
}
