// Stand-in for Material's StateListAnimator: a Tuple pairs state specs with their animator.
package com.google.android.material.internal;

import android.animation.ValueAnimator;

public final class StateListAnimator {
    private StateListAnimator() {}

    public static final class Tuple {
        public final int[] specs;
        public final ValueAnimator animator;

        public Tuple(int[] specs, ValueAnimator animator) {
            this.specs = specs;
            this.animator = animator;
        }
    }
}
