// Stand-in for androidx.core.widget.NestedScrollView (nested scroll view) on Android's android.widget.ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ScrollView here, while androidx NestedScrollView extends FrameLayout.
 */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
