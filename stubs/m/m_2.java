// Stand-in for androidx.appcompat MenuBuilder.Callback (generated name m.m_2): f item selected, k mode changed.
package m;

import android.view.MenuItem;

public interface m_2 {
    boolean f(o_2 menu, MenuItem item);

    void k(o_2 menu);
}
