// Stand-in for a library class the app reaches under the generated name W3.b_2.
package W3;

public class b_2 {
}
