// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar, for its Anchor: keeps the
// snackbar just above its anchor view while both are laid out; a() detaches it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

public abstract class BaseTransientBottomBar {
    /**
     * Material's Anchor holds weak references to the bar and the anchor view, and it moves the bar
     * by recomputing its bottom margin. This one holds both views strongly and shifts the bar with
     * translationY.
     */
    public static class Anchor implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
        public final Snackbar snackbar;
        public final View anchor;

        public Anchor(Snackbar snackbar, View anchor) {
            this.snackbar = snackbar;
            this.anchor = anchor;
        }

        @Override
        public void onGlobalLayout() {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            int anchorTop = at[1];
            snackbar.i.getLocationInWindow(at);
            int bottom = at[1] + snackbar.i.getHeight() - (int) snackbar.i.getTranslationY();
            if (bottom > anchorTop) snackbar.i.setTranslationY(anchorTop - bottom);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            a();
        }

        public final void a() {
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            anchor.removeOnAttachStateChangeListener(this);
        }
    }
}
