// Stand-in for a library class the app reaches under the generated name E2.b_2.
package E2;

public class b_2 {
}
