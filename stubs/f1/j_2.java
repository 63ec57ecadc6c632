// Stand-in for a library class the app reaches under the generated name f1.j_2.
package f1;

public class j_2 {
}
