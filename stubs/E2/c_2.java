// Stand-in for a library class the app reaches under the generated name E2.c_2.
package E2;

public class c_2 {
}
