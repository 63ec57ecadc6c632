// Stand-in for Material NavigationMenuPresenter (generated name W2.t_2): q the menu list view, v the
// header container, S the top inset applied, Q whether the top inset pads the list.
package W2;

import android.content.Context;
import android.widget.LinearLayout;

public class t_2 {
    public final LinearLayout q;
    public final LinearLayout v;
    public int S;
    public boolean Q = true;

    public t_2(Context context) {
        q = new LinearLayout(context);
        q.setOrientation(LinearLayout.VERTICAL);
        v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        q.addView(v);
    }
}
