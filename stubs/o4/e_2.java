// Stand-in for the state-list animator tuple (generated name o4.e_2): the state specs and their animator.
package o4;

import android.animation.ValueAnimator;

public final class e_2 {
    public final int[] a;
    public final ValueAnimator b;

    public e_2(int[] specs, ValueAnimator animator) {
        a = specs;
        b = animator;
    }
}
