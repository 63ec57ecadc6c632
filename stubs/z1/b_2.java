// Stand-in for a library class the app reaches under the generated name z1.b_2.
package z1;

public interface b_2 {
}
