// Stand-in for Material's MaterialArcMotion (generated name m3.f_2): moves along an arc.
package m3;

public class f_2 extends android.transition.ArcMotion {
    public f_2(int kind) {
    }
}
