// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (generated name Q.v_2).
package Q;

import android.view.View;

public interface v_2 {
    F0_2 p(View view, F0_2 insets);
}
