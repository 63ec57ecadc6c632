// Stand-in for a library class the app reaches under the generated name Q2.b_2.
package Q2;

public class b_2 {
}
