// Stand-in for a library class the app reaches under the generated name A4.e_2.
package A4;

public class e_2 {
}
