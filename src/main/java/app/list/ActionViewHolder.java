/*
 * Looks up a checklist line's views once per holder, so ActionTextWatcher and ActionClickListener
 * reach them through its fields.
 */
package app.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import it.wellelix.R;

/** A checklist line of ItemListAdapter (item_list_line / item_list_line_alt). */
public final class ActionViewHolder extends list.ItemViewHolder {
    public final CheckBox checkBox;
    public final View touchTarget;
    public final EditText editText;
    public final ImageButton clearButton;
    public final Drawable hintBackground;

    public ActionViewHolder(ItemListAdapter adapter, View itemView) {
        super(adapter, itemView);
        checkBox = itemView.findViewById(R.id.line_check);
        touchTarget = itemView.findViewById(R.id.line_drag);
        editText = itemView.findViewById(R.id.line_text);
        clearButton = itemView.findViewById(R.id.line_clear);
        // Captured at creation, before any watcher sets the background to null, so an emptied line
        // can get it back.
        hintBackground = editText.getBackground();
    }
}
