// Stand-in for datatransport's Clock under its generated name: a() is the time in milliseconds.
package A1;

public interface c_2 {
    long a();
}
