// Stand-in for a library class the app reaches under the generated name i7e.iiiiiiiiii.iiiiiiiiiI.iiiiiiiiii.
package i7e.iiiiiiiiii.iiiiiiiiiI;

public class iiiiiiiiii {
}
