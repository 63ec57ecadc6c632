// Stand-in for datatransport's Uploader holder under its generated name: i_3 is its event store.
package x1;

public class j_2 {
    public final Object i_3;

    public j_2(Object store) {
        this.i_3 = store;
    }
}
