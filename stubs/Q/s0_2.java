// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (generated name Q.s0_2); a.c() is its type mask.
package Q;

import android.view.WindowInsetsAnimation;

public class s0_2 {
    public final Impl a;

    public s0_2(WindowInsetsAnimation animation) {
        this.a = new Impl(animation);
    }

    public static final class Impl {
        public final WindowInsetsAnimation animation;

        Impl(WindowInsetsAnimation animation) {
            this.animation = animation;
        }

        public int c() {
            return animation.getTypeMask();
        }
    }
}
