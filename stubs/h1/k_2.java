// Stand-in for a library class the app reaches under the generated name h1.k_2.
package h1;

public class k_2 {
}
