// Stand-in for a library class the app reaches under the generated name h1.e_2.
package h1;

public class e_2 {
}
