// Stand-in for a library class the app reaches under the generated name Q1.b_2.
package Q1;

public interface b_2 {
}
