// Stand-in for a library class the app reaches under the generated name M1.a_2.
package M1;

public class a_2 {
}
