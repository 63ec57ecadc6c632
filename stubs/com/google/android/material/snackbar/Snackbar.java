// Stand-in for Material's Snackbar: make(...) makes one for a view, h() shows
// it at the bottom of the window content until its time runs out or its action is pressed; i is its
// view, l its anchor listener, E whether it has an action, u its callbacks.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Snackbar extends BaseTransientBottomBar {
    /**
     * A frame holding the SnackbarContentLayout (message with id snackbar_text, and the action
     * button), on a dark plain background that a screen may tint.
     */
    public static class SnackbarLayout extends FrameLayout {
        public final SnackbarContentLayout content;

        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(0xFF323232);
            content = new SnackbarContentLayout(context);
            content.getMessageView().setId(it.wellelix.R.id.snackbar_text);
            addView(content);
        }
    }

    /** Told when the snackbar shows and when it goes away (event 1 = its action was pressed, 2 = timeout). */
    public abstract static class Callback {
        public void onShown(Snackbar snackbar) {
        }

        public void onDismissed(Snackbar snackbar, int event) {
        }
    }

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final View anchor;
    public final SnackbarLayout i;
    public final int duration;
    public Anchor l;
    public boolean E;
    public List u;
    public boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        this.i = new SnackbarLayout(anchor.getContext());
        i.content.getMessageView().setText(text);
    }

    public static Snackbar make(View anchor, CharSequence text, int duration) {
        return new Snackbar(anchor, text, duration);
    }

    public final void h() {
        // The bar is added to the content frame at once, with no queue or animation. Material may
        // pick a CoordinatorLayout, animates the bar in and shows one snackbar at a time.
        ViewGroup root = anchor.getRootView().findViewById(android.R.id.content);
        if (root == null && anchor.getRootView() instanceof ViewGroup) root = (ViewGroup) anchor.getRootView();
        if (root != null) {
            root.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        shown = true;
        if (u != null) for (Object c : new ArrayList<>(u)) ((Callback) c).onShown(this);
        // Any duration other than the two constants times out after 2750 ms, while Material treats
        // a positive duration as milliseconds.
        if (duration != LENGTH_INDEFINITE) handler.postDelayed(() -> dismiss(2), duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public final void dismiss(int event) {
        if (!shown) return;
        shown = false;
        handler.removeCallbacksAndMessages(null);
        if (i.getParent() instanceof ViewGroup) ((ViewGroup) i.getParent()).removeView(i);
        if (l != null) l.a();
        if (u != null) for (Object c : new ArrayList<>(u)) ((Callback) c).onDismissed(this, event);
    }
}
