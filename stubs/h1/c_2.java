// Stand-in for a library class the app reaches under the generated name h1.c_2.
package h1;

public class c_2 {
}
