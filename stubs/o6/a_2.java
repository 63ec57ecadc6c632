// Stand-in for a library class the app reaches under the generated name o6.a_2.
package o6;

public class a_2 {
}
