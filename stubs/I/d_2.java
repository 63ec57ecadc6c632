// Stand-in for androidx.core.graphics.ColorUtils.setAlphaComponent under its generated name.
package I;

public final class d_2 {
    public static int e(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
