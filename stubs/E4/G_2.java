// Stand-in for a library class the app reaches under the generated name E4.G_2.
package E4;

public class G_2 {
}
