// Stand-in for Material's BaseTransientBottomBar: keeps the system-window insets and applies them as margins.
package snackbar;

import android.view.View;
import android.view.ViewGroup;

public class BottomBar {
    public final View view;
    public int extraBottomInset;
    public int extraLeftInset;
    public int extraRightInset;

    public BottomBar(View view) {
        this.view = view;
    }

    public void updateMargins() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            // Margins become the insets alone here, while Material adds the insets to the margins
            // the view first had.
            m.setMargins(extraLeftInset, m.topMargin, extraRightInset, extraBottomInset);
            view.requestLayout();
        }
    }
}
