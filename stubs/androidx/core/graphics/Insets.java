// Stand-in for androidx.core.graphics.Insets: a left, b top, c right, d bottom.
package androidx.core.graphics;

public final class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);
    public final int a, b, c, d;

    /**
     * Public here; androidx's constructor is private, so all-zero insets there are NONE.
     */
    public Insets(int left, int top, int right, int bottom) {
        a = left; b = top; c = right; d = bottom;
    }

    public static Insets toCompatInsets(android.graphics.Insets i) {
        return i.left == 0 && i.top == 0 && i.right == 0 && i.bottom == 0 ? NONE : new Insets(i.left, i.top, i.right, i.bottom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Insets && ((Insets) o).a == a && ((Insets) o).b == b && ((Insets) o).c == c && ((Insets) o).d == d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }
}
