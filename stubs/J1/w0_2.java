// Stand-in for a library class the app reaches under the generated name J1.w0_2.
package J1;

public class w0_2 {
}
