/*
 * Opens the label screen with the current labels, or clears the alarm, depending on action.
 */
package app.create;

import android.content.Intent;
import android.view.View;

import app.map.tile.CommonUtils;
import it.wellelix.ui.label.LabelActivity;

public final class LabelsClickListener implements View.OnClickListener {
    public final BaseCreateActivity host;
    public final int action;

    public LabelsClickListener(BaseCreateActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Only action 0 opens the label screen. Every other value takes the default branch, which
     * clears the alarm instead.
     */
    @Override
    public void onClick(View view) {
        BaseCreateActivity host = this.host;
        switch (action) {
            case 0:
                Intent intent1 = new Intent(host, LabelActivity.class);
                // Labels go out serialized under current_labels; CreateActivityCallbacks action 1
                // reads the returned list from the intent's EXTRA_TEXT.
                intent1.putExtra("current_labels", CommonUtils.serializeLabels(host.labels));
                host.labelLauncher.s(intent1);
                return;
            default:
                // Clears the stored time as well as passing 0 to showAlarm.
                host.alarmTime = 0L;
                host.showAlarm(0L);
        }

    }
}
