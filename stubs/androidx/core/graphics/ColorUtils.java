// Stand-in for androidx.core.graphics.ColorUtils (setAlphaComponent).
package androidx.core.graphics;

public final class ColorUtils {
    public static int setAlphaComponent(int color, int alpha) {
        // No 0..255 check on alpha, which androidx enforces by throwing.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
