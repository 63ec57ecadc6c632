// Stand-in for a library class the app reaches under the generated name v1.a_2.
package v1;

public class a_2 {
}
