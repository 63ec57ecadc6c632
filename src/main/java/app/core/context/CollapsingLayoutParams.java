/*
 * Layout params for CollapsingToolbarLayout children with a collapse mode and a parallax
 * multiplier, both read by ToolbarOffsetListener; no constructor sets them, so they start at 0 and
 * 0.0f.
 */
package app.core.context;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CollapsingLayoutParams extends FrameLayout.LayoutParams {
    public int collapseMode;
    public float parallaxMultiplier;

    public CollapsingLayoutParams(int width, int height) {
        super(width, height);
    }

    public CollapsingLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CollapsingLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
