/*
 * Reacts to the app bar's vertical offset by moving each child of a CollapsingToolbarLayout
 * according to its collapse mode. It then tells the toolbar's CollapsingTextHelper how far the
 * layout has collapsed. Mode 1 children are offset against the scroll within the layout's bounds,
 * mode 2 children move by a parallax fraction, and other modes are left alone.
 */
package app.core.context;

import androidx.core.view.ViewCompat;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.tasks.J_2;
import androidx.core.math.MathUtils;
import com.google.android.material.internal.CollapsingTextHelper;


public final class ToolbarOffsetListener implements OffsetChangedListener {
    public final CollapsingToolbarLayout toolbar;

    public ToolbarOffsetListener(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onOffsetChanged(int verticalOffset) {
        CollapsingToolbarLayout toolbar = this.toolbar;
        toolbar.S = verticalOffset;
        int paddingTop = toolbar.U != null ? toolbar.U.d() : 0;
        int childCount = toolbar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = toolbar.getChildAt(i);
            CollapsingLayoutParams layoutParams = (CollapsingLayoutParams) child.getLayoutParams();
            OffsetHelper offsetHelper = CollapsingToolbarLayout.b(child);
            int mode = layoutParams.collapseMode;
            if (mode != 1) {
                if (mode == 2) {
                    // For a verticalOffset of -100 and a multiplier of 0.5, the child is offset by
                    // 50, half the scroll.
                    offsetHelper.setOffset(Math.round((-verticalOffset) * layoutParams.parallaxMultiplier));
                }
            } else {
                OffsetHelper helper2 = CollapsingToolbarLayout.b(child);
                CollapsingLayoutParams params = (CollapsingLayoutParams) child.getLayoutParams();
                // The offset is passed to MathUtils.clamp together with 0 and the space left below the
                // child.
                offsetHelper.setOffset(MathUtils.clamp(-verticalOffset, 0, toolbar.getHeight() - helper2.layoutTop - child.getHeight() - params.bottomMargin));
            }
        }
        // toolbar.d() runs only after all offsets are set; insets are requested again only when
        // J_3 is set and there is a top inset.
        toolbar.d();
        if (toolbar.J_3 != null && paddingTop > 0) {
            ViewCompat.requestApplyInsets(toolbar);
        }
        int height = toolbar.getHeight();
        // collapsible is the height minus ViewCompat.getMinimumHeight(toolbar) and the top inset.
        int collapsible = (height - ViewCompat.getMinimumHeight(toolbar)) - paddingTop;
        float triggerHeight = height - toolbar.getScrimVisibleHeightTrigger();
        // ratio is capped at 1, so a scrim trigger that leaves more room than the collapsible
        // height still gives 1.
        float ratio = Math.min(1.0f, triggerHeight / collapsible);
        CollapsingTextHelper drawer = toolbar.E;
        drawer.d = ratio;
        float lerp = J_2.e(1.0f, ratio, 0.5f, ratio);
        drawer.e = lerp;
        drawer.f = toolbar.S + collapsible;
        // The fraction passed to p is how far the layout has collapsed: a verticalOffset of -75
        // with a collapsible height of 150 gives 0.5.
        drawer.p(Math.abs(verticalOffset) / (float) collapsible);
    }
}
