// Stand-in for a library class the app reaches under the generated name i.h_2.
package i;

public class h_2 {
}
