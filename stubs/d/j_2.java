// Stand-in for a library class the app reaches under the generated name d.j_2.
package d;

public class j_2 {
}
