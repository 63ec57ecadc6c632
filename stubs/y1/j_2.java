// Stand-in for datatransport SQLiteEventStore.Function (generated name y1.j_2).
package y1;

public interface j_2 {
    Object apply(Object input);
}
