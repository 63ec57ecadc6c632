// Stand-in for androidx.core.view.WindowInsetsCompat (generated name Q.F0_2) over the platform insets:
// a() bottom, b() left, c() right, d() top system-window insets; a is the typed view (D0_2).
package Q;

import android.view.WindowInsets;

public class F0_2 {
    public final D0_2 a;

    public F0_2(WindowInsets insets) {
        this.a = new D0_2(insets);
    }

    public WindowInsets toWindowInsets() {
        return a.insets;
    }

    public int a() { return a.f(7).d; }
    public int b() { return a.f(7).a; }
    public int c() { return a.f(7).c; }
    public int d() { return a.f(7).b; }

    @Override
    public boolean equals(Object o) {
        return o instanceof F0_2 && java.util.Objects.equals(((F0_2) o).a.insets, a.insets);
    }

    @Override
    public int hashCode() {
        return a.insets == null ? 0 : a.insets.hashCode();
    }
}
