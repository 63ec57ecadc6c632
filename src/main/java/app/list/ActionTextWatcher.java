/*
 * Keeps a ReminderLine in step with its EditText. afterTextChanged copies the text into the line,
 * updates the row's checkbox, handle, background and clear button, then notifies the adapter's
 * actionHandler and, if set, its itemChangeListener.
 */
package app.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import model.ReminderLine;

/** Typing in a checklist line: the line takes the text, its checkbox, handle and clear button follow, the editor hears it. */
public final class ActionTextWatcher implements TextWatcher {
    public final ActionViewHolder holder;
    public final ReminderLine item;

    public ActionTextWatcher(ActionViewHolder holder, ReminderLine item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A null line text counts as empty, so setting the same text again, as rebinding does,
        // changes nothing and notifies no one.
        if (text.equals(item.getText() == null ? "" : item.getText())) return;
        item.setText(text);
        boolean has = !text.isEmpty();
        holder.checkBox.setEnabled(has);
        holder.checkBox.setVisibility(has ? View.VISIBLE : View.GONE);
        holder.touchTarget.setVisibility(has ? View.VISIBLE : View.GONE);
        // The hint background comes back only while the line is empty.
        holder.editText.setBackground(has ? null : holder.hintBackground);
        // INVISIBLE keeps the button's space: it hides on an empty line and while the adapter has
        // fewer than two rows, so the only line cannot be cleared.
        holder.clearButton.setVisibility(!has || holder.adapter.getItemCount() < 2 ? View.INVISIBLE : View.VISIBLE);
        ItemListAdapter adapter = holder.adapter;
        adapter.actionHandler.onLineEdited();
        if (adapter.itemChangeListener != null) adapter.itemChangeListener.onDataChanged();
    }
}
