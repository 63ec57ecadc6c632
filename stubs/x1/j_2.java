// Stand-in for a library class the app reaches under the generated name x1.j_2.
package x1;

public class j_2 {
}
