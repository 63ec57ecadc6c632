// Stand-in for Material's Snackbar.SnackbarLayout under its generated name: a frame holding the
// SnackbarContentLayout (message with id snackbar_text, and the action button), on a dark plain background
// that a screen may tint.
package g3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class k_2 extends FrameLayout {
    public final SnackbarContentLayout content;

    public k_2(Context context) {
        super(context);
        setBackgroundColor(0xFF323232);
        content = new SnackbarContentLayout(context);
        content.getMessageView().setId(it.wellelix.R.id.snackbar_text);
        addView(content);
    }
}
