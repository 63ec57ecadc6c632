// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (insets with the view's initial relative padding).
package dispatch;

import android.view.View;

import layout.RelativePadding;
import viewcompat.WindowInsetsCompat;

public interface RelativeInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding);
}
