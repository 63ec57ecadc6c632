// Stand-in for the material-dialogs runnable that shows the soft keyboard for a dialog's view.
package n;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    private final View view;
    private final Dialog dialog;
    public final int kind;

    public ShowKeyboardTask(View view, Dialog dialog, int kind) {
        this.view = view;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        View focus = dialog.getCurrentFocus() != null ? dialog.getCurrentFocus() : view;
        focus.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focus, 0);
        }
    }
}
