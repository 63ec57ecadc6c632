// Stand-in for androidx.core.graphics.Insets (generated name I.f_2): a left, b top, c right, d bottom.
package I;

public final class f_2 {
    public static final f_2 e = new f_2(0, 0, 0, 0);
    public final int a, b, c, d;

    public f_2(int left, int top, int right, int bottom) {
        a = left; b = top; c = right; d = bottom;
    }

    public static f_2 of(android.graphics.Insets i) {
        return i.left == 0 && i.top == 0 && i.right == 0 && i.bottom == 0 ? e : new f_2(i.left, i.top, i.right, i.bottom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).a == a && ((f_2) o).b == b && ((f_2) o).c == c && ((f_2) o).d == d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }
}
