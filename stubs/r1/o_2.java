// Stand-in for a library class the app reaches under the generated name r1.o_2.
package r1;

public class o_2 {
}
