/*
 * Routes a dialog button press to one of three ItemEditActivity operations chosen by the action
 * code; the pressed button index is ignored.
 */
package app.handlers;

import android.content.DialogInterface;

/** Dialog button listener for ItemEditActivity; the action selects what the button does. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ItemEditActivity owner;

    public DialogClickListener(ItemEditActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: owner.saveItem(owner.item); break;
            case 1: owner.onBackPressed();   break;
            // Any action other than 0 or 1, not just 2, clears the reminder and saves.
            default: owner.clearReminderAndSave(); break;
        }
    }
}
