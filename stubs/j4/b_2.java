// Stand-in for a library class the app reaches under the generated name j4.b_2.
package j4;

public class b_2 {
}
