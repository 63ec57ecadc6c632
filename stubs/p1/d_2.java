// Stand-in for a library class the app reaches under the generated name p1.d_2.
package p1;

public interface d_2 {
}
