// Stand-in for a library class the app reaches under the generated name g1.a_2.
package g1;

public class a_2 {
}
