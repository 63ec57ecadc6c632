// Stand-in for androidx CoordinatorLayout.LayoutParams (generated name C.f_2): a is the behavior, b() sets it.
package C;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class f_2 extends coordinator.CoordinatorParams {
    public c_2 a;

    public f_2(Context c, AttributeSet attrs) {
        super(c, attrs);
        String behavior = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
        if (behavior != null) a = new c_2(behavior);
    }

    public f_2(ViewGroup.LayoutParams p) {
        super(p);
    }

    public f_2(int width, int height) {
        super(width, height);
    }

    public void b(c_2 behavior) {
        a = behavior;
    }
}
