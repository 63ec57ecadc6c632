// Stand-in for Material ScrimInsetsFrameLayout (generated name W2.w_2): v the last insets rect, q the
// scrim drawn over them.
package W2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class w_2 extends FrameLayout {
    public Rect v;
    public Drawable q;

    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
