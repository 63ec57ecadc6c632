/*
 * When run, scrolls a ScrollView with animation to vertical offset y, keeping the horizontal
 * offset at 0.
 */
package scrolling;

import android.widget.ScrollView;

/** Kind 2: scrolls the editor so the line being typed (at y) is in view. */
public final class ScrollRunnable implements Runnable {
    public final ScrollView scrollView;
    public final int y;
    public final int kind;

    public ScrollRunnable(ScrollView scrollView, int y, int kind) {
        this.scrollView = scrollView;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, y);
    }
}
