// Stand-in for androidx ViewCompat's insets listener setter: the listener sees the view's insets as WindowInsetsCompat.
package viewcompat;

import android.view.View;

public class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, WindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat out = listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets));
            return out == null ? insets : out.toWindowInsets();
        });
        view.requestApplyInsets();
    }
}
