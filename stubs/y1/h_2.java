// Stand-in for a library class the app reaches under the generated name y1.h_2.
package y1;

public class h_2 {
}
