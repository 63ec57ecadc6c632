// Stand-in for a library class the app reaches under the generated name g3.k_2.
package g3;

public class k_2 {
}
