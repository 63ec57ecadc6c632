// Stand-in for androidx ViewCompat.postOnAnimation.
package viewcompat;

import android.view.View;

public final class ViewUtils {
    public static void post(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
