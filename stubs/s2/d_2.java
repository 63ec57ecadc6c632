// Stand-in for the fused-location listener call under its generated name: x the client, q, w the listener holder,
// v its callback.
package s2;

public final class d_2 {
    public Object x;
    public boolean q;
    public Object w;
    public Object v;
}
