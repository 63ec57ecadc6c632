/*
 * attachTo turns the list's vertical scroll bar on and stops it from fading, so it stays shown
 * while idle.
 */
package apps;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the scroll bar of a long list of apps showing. */
public final class FastScrollHelper {
    public final void attachTo(RecyclerView recyclerView) {
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollbarFadingEnabled(false);
    }
}
