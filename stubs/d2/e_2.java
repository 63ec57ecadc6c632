// Stand-in for Play services BaseGmsClient (generated name d2.e_2): o() is the bound service (none here).
package d2;

public class e_2 implements j_2 {
    public Object service;

    public Object o() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
