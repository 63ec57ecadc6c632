// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: p() is onApplyWindowInsets.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    Q.F0_2 p(View view, Q.F0_2 insets);
}
