// Stand-in for a library class the app reaches under the generated name k1.b_2.
package k1;

public class b_2 {
}
