// Stand-in for a library class the app reaches under the generated name Z3.a_2.
package Z3;

public class a_2 {
}
