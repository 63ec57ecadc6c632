// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a frame whose children carry
// behavior layout params (LayoutParams).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays children out as a FrameLayout and never calls their behaviors, unlike androidx
 * CoordinatorLayout, which extends ViewGroup and runs them.
 */
public class CoordinatorLayout extends FrameLayout {
    /** The behavior named by a child's app:layout_behavior. */
    public static class Behavior {
        public final String name;

        public Behavior(String name) {
            this.name = name;
        }
    }

    /** A child's layout params: a is the behavior, b() sets it. */
    public static class LayoutParams extends coordinator.CoordinatorParams {
        public Behavior a;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String behavior = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
            // Keeps only the attribute's class name, while androidx instantiates the named
            // Behavior class by reflection.
            if (behavior != null) a = new Behavior(behavior);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void b(Behavior behavior) {
            a = behavior;
        }
    }

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
