// Stand-in for a library class the app reaches under the generated name n.X0_2.
package n;

public class X0_2 {
}
