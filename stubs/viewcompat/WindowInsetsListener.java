// Stand-in for androidx OnApplyWindowInsetsListener under the app's name.
package viewcompat;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
