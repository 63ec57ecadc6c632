// Stand-in for a library class the app reaches under the generated name Q1.c_2.
package Q1;

public class c_2 {
}
