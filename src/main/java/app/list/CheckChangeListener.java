/*
 * Writes a row's new checked state back to the object that row shows. Kind 0 means a label row:
 * the tag is added to or removed from the adapter's allLabels, and the whole selection goes to the
 * owning LabelActivity. Any other kind means a checklist row: the ReminderLine takes the new state
 * and the adapter's action handler is told the lines changed.
 */
package app.list;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import model.ItemTag;
import model.ReminderLine;
import it.wellelix.ui.label.LabelActivity;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerView.ViewHolder holder;
    public final Object target;
    public final int kind;

    public CheckChangeListener(RecyclerView.ViewHolder holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // The casts throw ClassCastException if the holder or the target does not match
                // kind.
                LabelViewHolder h = (LabelViewHolder) holder;
                ItemTag tag = (ItemTag) target;

                LabelAdapter adapter = h.adapter;

                if (isChecked) {
                    // add does not check for duplicates, so a tag already in allLabels is listed
                    // twice.
                    adapter.allLabels.add(tag);
                } else {
                    adapter.allLabels.remove(tag);
                }

                // The listener must also be a LabelActivity, or the cast throws.
                if (adapter.listener != null) {
                    ((LabelActivity) adapter.listener).updateSelection(adapter.allLabels);
                }
                break;
            default:
                ItemSwitchHolder h2 = (ItemSwitchHolder) holder;
                ReminderLine line = (ReminderLine) target;
                line.setChecked(isChecked);
                h2.adapter.actionHandler.onLinesChanged();
                break;
        }
    }
}
