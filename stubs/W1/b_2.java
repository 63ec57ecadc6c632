// Stand-in for a library class the app reaches under the generated name W1.b_2.
package W1;

public class b_2 {
}
