// Stand-in for datatransport's event metadata pair under its generated name.
package y1;

public class k_2 {
    public final String name;
    public final String value;

    public k_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
