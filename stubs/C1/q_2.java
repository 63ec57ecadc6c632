// Stand-in for a library class the app reaches under the generated name C1.q_2.
package C1;

public class q_2 {
}
