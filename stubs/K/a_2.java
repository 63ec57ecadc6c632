// Stand-in for androidx.core.internal.view.SupportMenu under its generated name.
package K;

import android.view.Menu;

public interface a_2 extends Menu {
}
