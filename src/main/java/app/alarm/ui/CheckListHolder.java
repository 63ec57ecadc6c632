/*
 * Renders a Ruppu checklist as a card with the title, rows for unchecked lines, a completed-count
 * row and a button that checks or unchecks every line. bind sets the shared card state and the
 * button opacity. bindChecklist then rebuilds both containers on every call, so no rows carry over
 * from a recycled view. The button's MarkAllClickListener records two things at bind time: the
 * selection mode and whether all lines were checked.
 */
package app.alarm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Locale;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import it.wellelix.R;
import model.Ruppu;
import model.ReminderLine;
import transition.TransitionOptions;
import transition.TransitionUtils;

public final class CheckListHolder extends BaseViewHolder {
    public final TextView titleView;
    public final LinearLayout uncheckedContainer;
    public final LinearLayout completedContainer;
    public final MaterialButton markAllButton;

    /**
     * Both button labels are read from resources once per holder, so each bind only switches
     * between them.
     */
    public final String uncheckLabel;
    public final String checkLabel;

    public CheckListHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        uncheckedContainer = view.findViewById(R.id.container1);
        completedContainer = view.findViewById(R.id.container2);
        LinearLayout iconContainer = view.findViewById(R.id.iconContainer);
        markAllButton = view.findViewById(R.id.button);

        uncheckLabel = view.getContext().getText(R.string.action_uncheck_all).toString();
        checkLabel = view.getContext().getText(R.string.action_check_all).toString();
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(item.getTitle());
        markAllButton.setAlpha(selectionMode ? 0.3f : 1);

        bindChecklist(item.getChecklist(), item, selectionMode);
    }

    /**
     * A first pass counts checked and unchecked lines. The row loop uses these totals to decide on
     * the overflow row, and the completed text uses them too.
     */
    public final void bindChecklist(final List<ReminderLine> checklist, Ruppu item, boolean selectionMode) {
        // A null checklist only clears the rows, completed count and button listener that a
        // recycled view keeps from its previous bind.
        if (checklist == null) {
            uncheckedContainer.removeAllViews();
            completedContainer.removeAllViews();
            markAllButton.setOnClickListener(null);
            return;
        }

        // Clears rows from any previous bind before adding new ones. Without this, a recycled view
        // would stack rows.
        uncheckedContainer.removeAllViews();

        int checkedCount = 0;
        int uncheckedCount = 0;
        for (int i = 0; i < checklist.size(); ++i) {
            ReminderLine line = checklist.get(i);
            if (line.isChecked()) {
                ++checkedCount;
            } else {
                ++uncheckedCount;
            }
        }

        // Show at most five unchecked lines, followed by a "more" row when there are further ones
        for (int i = 0; i < checklist.size(); ++i) {
            // Reads the line through item.getChecklist() rather than the checklist parameter, so
            // the two must be the same list. bind passes item.getChecklist() for both.
            ReminderLine line = item.getChecklist().get(i);
            boolean checked = line.isChecked();
            if (!checked && uncheckedContainer.getChildCount() <= 5) {
                View row = LayoutInflater.from(uncheckedContainer.getContext())
                        .inflate(R.layout.row_check_item, uncheckedContainer, false);

                ((TextView) row.findViewById(R.id.text)).setText(line.getText());
                uncheckedContainer.addView(row);
            }
            // The overflow row is only added when the unchecked total exceeds five. With 8
            // unchecked lines, the "more" row follows the fifth shown line. With exactly 5, no
            // "more" row is added.
            if (uncheckedContainer.getChildCount() == 5) {
                if (uncheckedCount > 5) {
                    View row = LayoutInflater.from(uncheckedContainer.getContext())
                            .inflate(R.layout.row_check_item_more, uncheckedContainer, false);
                    uncheckedContainer.addView(row);
                }
            }
            // GONE when no unchecked rows were added, for example when every line is checked.
            uncheckedContainer.setVisibility(uncheckedContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        completedContainer.removeAllViews();
        // The completed container is hidden when no line is checked, even though the count row is
        // still inflated into it below.
        completedContainer.setVisibility(checkedCount > 0 ? View.VISIBLE : View.GONE);

        // The row text comes from a format resource filled with checkedCount in the default
        // locale. With 3 checked lines, the resource's placeholder becomes 3.
        View row2 = LayoutInflater.from(completedContainer.getContext())
                .inflate(R.layout.row_check_completed, completedContainer, false);
        ((TextView) row2.findViewById(R.id.text)).setText(String.format(
                Locale.getDefault(),
                itemView.getContext().getString(R.string.action_completed_reminder),
                checkedCount));
        completedContainer.addView(row2);

        // checkedAll stays true for an empty list, so a checklist with no lines shows the uncheck
        // label and the remove icon.
        boolean checkedAll = true;
        for (ReminderLine line : checklist) {
            if (!line.isChecked()) {
                checkedAll = false;
                break;
            }
        }
        markAllButton.setText(checkedAll ? uncheckLabel : checkLabel);
        markAllButton.setIconResource(checkedAll ? R.drawable.ic_action_check_all_remove : R.drawable.ic_action_check_all_add);
        // The listener captures checkedAll, so the action it sends matches the label shown at this
        // bind. A rebind is needed after the lines change.
        markAllButton.setOnClickListener(new MarkAllClickListener(this, selectionMode, checkedAll, item));

        TransitionOptions options = new TransitionOptions();
        // After the rows are replaced, hands the base holder's contentContainer to TransitionUtils
        // with default TransitionOptions.
        TransitionUtils.beginDelayed(contentContainer, options);
    }
}
