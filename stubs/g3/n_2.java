// Stand-in for a library class the app reaches under the generated name g3.n_2.
package g3;

public class n_2 {
}
