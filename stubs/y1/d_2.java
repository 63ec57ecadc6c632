// Stand-in for datatransport's EventStore (generated name y1.d_2).
package y1;

public interface d_2 {
}
