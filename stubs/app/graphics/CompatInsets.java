// Stand-in for androidx.core.graphics.Insets: four edges, made from a platform Insets.
package app.graphics;

import android.graphics.Insets;

/**
 * Lacks the value equals and hashCode of androidx Insets.
 */
public final class CompatInsets {
    public final int left, top, right, bottom;

    private CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static CompatInsets from(Insets insets) {
        return new CompatInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
