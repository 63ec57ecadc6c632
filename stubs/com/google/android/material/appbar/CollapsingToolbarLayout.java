// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout: children get collapse-mode
// layout params, follow the parent app bar's offset (ToolbarOffsetListener), and a content scrim fades
// in once the bar is collapsed past the scrim trigger.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.context.CollapsingLayoutParams;
import app.core.context.OffsetHelper;
import app.core.context.ToolbarOffsetListener;
import com.google.android.material.internal.CollapsingTextHelper;

public class CollapsingToolbarLayout extends FrameLayout {
    /** Current vertical offset. */
    public int S;
    /** Last window insets taken. */
    public Q.F0_2 U;
    /** Collapsing title state. */
    public final CollapsingTextHelper E = new CollapsingTextHelper();
    /** Status bar scrim. */
    public Drawable J_3;
    private Drawable contentScrim;
    private CharSequence title;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) ((AppBarLayout) getParent()).addOnOffsetChangedListener(new ToolbarOffsetListener(this));
    }

    /** The offset helper kept on a child. */
    public static OffsetHelper b(View child) {
        Object tag = child.getTag(0x7f0f0001);
        if (tag instanceof OffsetHelper) return (OffsetHelper) tag;
        OffsetHelper h = new OffsetHelper(child);
        h.layoutTop = child.getTop();
        child.setTag(0x7f0f0001, h);
        return h;
    }

    /** Shows the content scrim once collapsed past the trigger height. */
    public void d() {
        boolean shown = getHeight() + S < getScrimVisibleHeightTrigger();
        // The scrim jumps straight to 255 or 0 here; Material fades it in and out with an
        // animation.
        setScrimAlpha(shown ? 255 : 0);
    }

    public int getScrimVisibleHeightTrigger() {
        // Always twice the minimum height here; Material adds the top inset and, with no minimum
        // height, falls back to a third of the view's height.
        return getMinimumHeight() * 2;
    }

    public void setScrimAlpha(int alpha) {
        if (contentScrim != null) contentScrim.setAlpha(alpha);
        invalidate();
    }

    public void setContentScrim(Drawable drawable) {
        contentScrim = drawable;
        setForeground(drawable);
    }

    public void setTitle(CharSequence title) {
        // Only stored here and never drawn; Material draws the title through its collapsing text
        // helper.
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) b(getChildAt(i)).layoutTop = getChildAt(i).getTop();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        CollapsingLayoutParams p = new CollapsingLayoutParams(getContext(), attrs);
        String ns = "http://schemas.android.com/apk/res-auto";
        if (attrs != null) {
            String mode = attrs.getAttributeValue(ns, "layout_collapseMode");
            p.collapseMode = mode == null ? 0 : "pin".equals(mode) || "1".equals(mode) ? 1 : "parallax".equals(mode) || "2".equals(mode) ? 2 : 0;
            p.parallaxMultiplier = attrs.getAttributeFloatValue(ns, "layout_collapseParallaxMultiplier", 0.5f);
        }
        return p;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new CollapsingLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CollapsingLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CollapsingLayoutParams;
    }
}
