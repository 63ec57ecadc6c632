// Stand-in for a library class the app reaches under the generated name A1.c_2.
package A1;

public class c_2 {
}
