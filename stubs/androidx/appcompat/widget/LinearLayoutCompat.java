// Stand-in for androidx.appcompat.widget.LinearLayoutCompat (linear layout) on Android's android.widget.LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A platform LinearLayout here, while androidx LinearLayoutCompat extends ViewGroup.
 */
public class LinearLayoutCompat extends android.widget.LinearLayout {
    public LinearLayoutCompat(Context context) {
        this(context, null);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
