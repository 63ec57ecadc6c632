/*
 * For mode 0 this starts the contact pick; for any other mode it forces the soft keyboard open and
 * focuses the name field.
 */
package app.create;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import it.wellelix.ui.create.CreateContactActivity;

/**
 * Either starts the contact pick or shows the keyboard on the name field.
 */
public final class ContactInputRunnable implements Runnable {

    public final int mode;
    public final CreateContactActivity activity;

    public ContactInputRunnable(CreateContactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0 -> {

                activity.requestContactPick();
            }
            default -> {

                // The keyboard is toggled before the focus request; SHOW_FORCED keeps it open
                // until it is explicitly hidden.
                CreateContactActivity activity = this.activity;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                activity.nameField.requestFocus();
            }
        }
    }
}
