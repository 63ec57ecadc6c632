// Stand-in for a library class the app reaches under the generated name y1.k_2.
package y1;

public class k_2 {
}
