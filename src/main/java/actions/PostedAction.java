/*
 * A Runnable posted for a scrolled editor; when it runs, it smoothly scrolls the held ScrollView
 * back to the top.
 */
package actions;

import android.widget.ScrollView;

/** Kind 23: brings a scrolled editor back to its top (after its app bar expanded again). */
public final class PostedAction implements Runnable {
    public final int kind;
    public final ScrollView scrollView;

    public PostedAction(int kind, ScrollView scrollView) {
        this.kind = kind;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // The target is x 0, y 0. The kind field is not read here, so every instance does the same
        // thing.
        scrollView.smoothScrollTo(0, 0);
    }
}
