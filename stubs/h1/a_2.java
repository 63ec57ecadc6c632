// Stand-in for a library class the app reaches under the generated name h1.a_2.
package h1;

public class a_2 {
}
