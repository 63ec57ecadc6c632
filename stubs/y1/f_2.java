// Stand-in for a library class the app reaches under the generated name y1.f_2.
package y1;

public class f_2 {
}
