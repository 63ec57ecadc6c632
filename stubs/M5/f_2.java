// Stand-in for a library class the app reaches under the generated name M5.f_2.
package M5;

public class f_2 {
}
