/*
 * Adds no fields. The three constructors pass straight to FrameLayout.LayoutParams for inflation
 * from XML attributes, copying existing params, or explicit width and height.
 */
package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The layout params of a coordinator layout's children (the base of CoordinatorLayout.LayoutParams): margins and gravity. */
public class CoordinatorParams extends FrameLayout.LayoutParams {
    public CoordinatorParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CoordinatorParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
