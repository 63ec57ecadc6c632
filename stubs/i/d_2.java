// Stand-in for a library class the app reaches under the generated name i.d_2.
package i;

public class d_2 {
}
