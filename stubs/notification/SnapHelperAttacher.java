// Stand-in for androidx.recyclerview.widget.LinearSnapHelper: the stand-in RecyclerView lays its rows out
// without flinging, so there is nothing to snap; attaching records the list, once.
package notification;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapHelperAttacher {
    public RecyclerView recyclerView;

    public void attachTo(RecyclerView view) {
        // Attaching a second list throws in this stub, while the real helper detaches the old list
        // and moves to the new one.
        if (recyclerView != null && recyclerView != view) throw new IllegalStateException("An instance of OnFlingListener already set.");
        recyclerView = view;
    }
}
