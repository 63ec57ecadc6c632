// Stand-in for datatransport's Transformer under its generated name.
package p1;

public interface d_2 {
    Object apply(Object input);
}
