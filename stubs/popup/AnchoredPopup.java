// Stand-in for androidx.appcompat ListPopupWindow: the view the popup hangs from.
package popup;

import android.view.View;

public class AnchoredPopup {
    public View anchorView;
}
