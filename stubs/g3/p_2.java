// Stand-in for Material's Snackbar under its generated name: g(...) makes one for a view, h() shows
// it at the bottom of the window content until its time runs out or its action is pressed; i is its
// view, l its anchor listener, E whether it has an action, u its callbacks.
package g3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    /** Told when the snackbar shows and when it goes away (event 1 = its action was pressed, 2 = timeout). */
    public abstract static class Callback {
        public void onShown(p_2 snackbar) {
        }

        public void onDismissed(p_2 snackbar, int event) {
        }
    }

    public final View anchor;
    public final k_2 i;
    public final int duration;
    public i_2 l;
    public boolean E;
    public List u;
    public boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public p_2(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        this.i = new k_2(anchor.getContext());
        i.content.getMessageView().setText(text);
    }

    public static p_2 g(View anchor, CharSequence text, int duration) {
        return new p_2(anchor, text, duration);
    }

    public final void h() {
        ViewGroup root = anchor.getRootView().findViewById(android.R.id.content);
        if (root == null && anchor.getRootView() instanceof ViewGroup) root = (ViewGroup) anchor.getRootView();
        if (root != null) {
            root.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        shown = true;
        if (u != null) for (Object c : new ArrayList<>(u)) ((Callback) c).onShown(this);
        if (duration != -2) handler.postDelayed(() -> dismiss(2), duration == -1 ? 1500 : 2750);
    }

    public final void dismiss(int event) {
        if (!shown) return;
        shown = false;
        handler.removeCallbacksAndMessages(null);
        if (i.getParent() instanceof ViewGroup) ((ViewGroup) i.getParent()).removeView(i);
        if (l != null) l.a();
        if (u != null) for (Object c : new ArrayList<>(u)) ((Callback) c).onDismissed(this, event);
    }
}
