// Stand-in for androidx ViewCompat's static state: tags (its per-view map) and getFitsSystemWindows.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
