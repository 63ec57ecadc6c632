// Stand-in for datatransport Encoding (generated name p1.b_2): a named payload encoding.
package p1;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
