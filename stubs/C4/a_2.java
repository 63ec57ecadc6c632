// Stand-in for a library class the app reaches under the generated name C4.a_2.
package C4;

public class a_2 {
}
