// Stand-in for the material-dialogs helper that finds a dialog's content view.
package T6;

import android.app.Dialog;
import android.view.View;

public final class DialogViews {
    private DialogViews() {}

    public static View contentView(Dialog dialog) {
        return dialog.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
