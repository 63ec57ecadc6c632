// Stand-in for a library class the app reaches under the generated name E4.H_2.
package E4;

public class H_2 {
}
