// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical bar whose expanded or
// collapsed state is reported to its offset listeners (slide listeners and collapsing toolbars).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.context.OffsetChangedListener;
import app.core.context.OnSlideListener;

public class AppBarLayout extends LinearLayout {
    /** True while collapsed (lifted). */
    public boolean E;
    private final List<Object> listeners = new ArrayList<>();
    private int liftTargetId;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** addOnOffsetChangedListener for a slide listener. */
    public void a(OnSlideListener listener) {
        listeners.add(listener);
    }

    public void addOnOffsetChangedListener(OffsetChangedListener listener) {
        listeners.add(listener);
    }

    public void setLiftOnScrollTargetViewId(int id) {
        liftTargetId = id;
    }

    /**
     * Returns the whole height here; Material counts only the children that scroll.
     */
    public int getTotalScrollRange() {
        return getHeight();
    }

    public void setExpanded(boolean expanded) {
        E = !expanded;
        // Listeners get the final offset at once; Material animates the change by default once
        // laid out.
        int offset = expanded ? 0 : -getTotalScrollRange();
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof OnSlideListener) ((OnSlideListener) l).onSlide(offset);
            else ((OffsetChangedListener) l).onOffsetChanged(offset);
        }
    }
}
