// Stand-in for a library class the app reaches under the generated name W3.d_2.
package W3;

public class d_2 {
}
