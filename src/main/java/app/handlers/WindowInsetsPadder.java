/*
 * When c is called with a list of s0_2 entries, it looks for the first one whose a.c() mask has
 * bit 8 set. If it finds one, it resizes the stored view from values fixed at construction. A
 * RecyclerView gets bottom padding, and any other view gets its layout height replaced. The
 * entry's own data is not read, so every matching call applies the same size.
 */
package app.handlers;

import Q.F0_2;
import Q.k0_2;
import Q.s0_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

/** While the IME animates, sets a view's bottom padding (RecyclerView) or its height. */
public final class WindowInsetsPadder extends k0_2 {

    public final View view;
    public final int inset;
    public final int defaultPadding;
    public final int extraHeight;

    public WindowInsetsPadder(View view, int inset, int defaultPadding, int extraHeight) {
        this.view = view;
        this.inset = inset;
        this.defaultPadding = defaultPadding;
        this.extraHeight = extraHeight;
    }

    @Override
    public F0_2 c(F0_2 result, List<s0_2> p1) {
        s0_2 anim = null;
        Iterator<s0_2> it = p1.iterator();
        while (true) {
            if (!it.hasNext()) break;
            s0_2 candidate = (s0_2) it.next();
            // type 8 = ime
            if ((candidate.a.c() & 8) != 0) { anim = candidate; break; }
        }
        if (anim != null) {
            View v = view;
            if (v instanceof RecyclerView) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                        inset <= 0 ? defaultPadding : inset);
            } else {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                int imeHeight = inset;
                // A positive inset is used as the height. Otherwise extraHeight is added, e.g.
                // extraHeight 56 gives 56 for inset 0 and 46 for inset -10.
                lp.height = imeHeight > 0 ? imeHeight : imeHeight + extraHeight;
                v.setLayoutParams(lp);
            }
        }
        // result is returned as received, whether or not an entry matched.
        return result;
    }
}
