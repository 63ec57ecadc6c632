// Stand-in for Material's BadgeState under its generated name: a the requested state, b the current one.
package E2;

public class c_2 {
    public final b_2 a = new b_2();
    public final b_2 b = new b_2();
}
