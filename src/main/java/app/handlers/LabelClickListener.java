/*
 * Handles two ItemEditActivity clicks chosen by action. Action 0 hands LabelActivity an intent
 * with the current labels, serialized under "current_labels", through labelLauncher. Any other
 * value clears the reminder.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.map.tile.CommonUtils;

import it.wellelix.ui.label.LabelActivity;

/** Label / reminder click listeners of ItemEditActivity. */
public final class LabelClickListener implements View.OnClickListener {

    public final int action;
    public final ItemEditActivity owner;

    public LabelClickListener(ItemEditActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: android.content.Intent intent = new android.content.Intent(owner, LabelActivity.class);
                    intent.putExtra("current_labels", CommonUtils.serializeLabels(owner.labels));
                    owner.labelLauncher.s(intent); break;
            // alarmTime is reset first and updateReminderUi gets the same 0, so the field and the
            // display agree.
            default: owner.alarmTime = 0L; owner.updateReminderUi(0L); break;
        }
    }
}
