// Stand-in for Material NavigationBarView.OnItemSelectedListener (generated name X2.i_2): p() is onNavigationItemSelected.
package X2;

import android.view.MenuItem;

public interface i_2 {
    boolean p(MenuItem item);
}
