package app.list;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ActionTouchListener;
import it.wellelix.R;

import model.ReminderLine;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

/**
 * Editable list of ReminderLine rows. items is the list last passed to submitList and is null
 * until the first call, so addEmptyItem before then throws NullPointerException.
 */
public final class ItemListAdapter extends BaseListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    public final ItemActionHandler actionHandler;
    public ItemChangeListener itemChangeListener;
    public List<ReminderLine> items;
    public boolean useAltLayout;

    public ItemListAdapter(ItemActionHandler actionHandler) {
        super(DIFF_CALLBACK);
        this.actionHandler = actionHandler;
    }

    /**
     * The new line has null text, so it binds with its checkbox and touch target hidden and the
     * hint background shown.
     */
    public final void addEmptyItem() {
        items.add(new ReminderLine((String) null));
        submitList(items);
    }

    public final void deleteItem(int position) {
        differ.checkPosition(position, 1);
        ReminderLine item = (ReminderLine) getItem(position);
        actionHandler.delete(item);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ActionViewHolder viewHolder = (ActionViewHolder) baseViewHolder;
        ReminderLine item = (ReminderLine) getItem(position);
        // The row's old listeners are dropped first, so setting the state and text does not write
        // into the line it showed before.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.editText.removeTextChangedListener((TextWatcher) viewHolder.editText.getTag());
        viewHolder.checkBox.setChecked(item.isChecked());
        CheckBox checkBox = viewHolder.checkBox;
        // Only lines with text get a usable checkbox.
        checkBox.setEnabled(item.getText() != null);
        checkBox.setVisibility(checkBox.isEnabled() ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(viewHolder, item, 1));
        View view = viewHolder.touchTarget;
        view.setOnTouchListener(new ActionTouchListener(1, viewHolder));
        view.setVisibility(checkBox.isEnabled() ? View.VISIBLE : View.GONE);
        EditText editText = viewHolder.editText;
        editText.setText(item.getText());
        ItemListAdapter adapter = viewHolder.adapter;
        // An asterisk is appended to the hint when this is the only line.
        editText.setHint(viewHolder.itemView.getResources().getString(R.string.list_line_hint) + (adapter.items.size() == 1 ? "*" : ""));
        // The hint background is shown only while the line has no text.
        Drawable drawable = null;
        if (item.getText() == null || item.getText().isEmpty()) {
            drawable = viewHolder.hintBackground;
        }
        editText.setBackground(drawable);
        ActionTextWatcher watcher = new ActionTextWatcher(viewHolder, item);
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
        editText.setOnFocusChangeListener(new com.google.android.material.datepicker.e_2(3, viewHolder));
        editText.setOnClickListener(new ActionClickListener(viewHolder, 0));
        boolean isEmpty = editText.getText().toString().isEmpty();
        boolean hasMultiple = adapter.getItemCount() > 1;
        View clearButton = viewHolder.clearButton;
        // INVISIBLE keeps the button's space. The button shows only for non-empty text
        // in a list of two or more lines.
        clearButton.setVisibility(isEmpty || !hasMultiple ? View.INVISIBLE : View.VISIBLE);
        clearButton.setOnClickListener(new ActionClickListener(viewHolder, 1));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position, List payloads) {
        onBindViewHolder(baseViewHolder, position);
        onBindViewHolder(baseViewHolder, position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // useAltLayout is read only when a holder is created, so set it before rows appear;
        // existing holders keep their layout.
        return new ActionViewHolder(this, LayoutInflater.from(recyclerView.getContext())
                .inflate(this.useAltLayout ? R.layout.item_list_line_alt : R.layout.item_list_line, recyclerView, false));
    }

    @Override
    public final void submitList(List list) {
        // Stored before the submit (rows may bind during it and read items); addEmptyItem appends to
        // the list just handed to the differ.
        this.items = list;
        super.submitList(list);
    }
}
