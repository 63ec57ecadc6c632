// Stand-in for datatransport PriorityMapping (generated name B1.a_2): 0 default, 1 very low, 2 highest.
package B1;

public final class a_2 {
    private a_2() {}

    public static int b(int value) {
        if (value < 0 || value > 2) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return value;
    }
}
