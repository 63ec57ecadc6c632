// Stand-in for a library class the app reaches under the generated name Z3.y_2.
package Z3;

public class y_2 {
}
