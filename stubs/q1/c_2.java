// Stand-in for a library class the app reaches under the generated name q1.c_2.
package q1;

public class c_2 {
}
