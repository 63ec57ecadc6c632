// Stand-in for a library class the app reaches under the generated name W3.c_2.
package W3;

public class c_2 {
}
