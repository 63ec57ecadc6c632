// Stand-in for androidx.appcompat.widget.Toolbar: the platform toolbar (menu, navigation icon, title).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Builds on the platform Toolbar, while androidx Toolbar extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // app:menu, as the real androidx Toolbar inflates it
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (res != 0) inflateMenu(res);
    }
}
