/*
 * Adds to the switch-row holder a reference to the row's TextInputLayout, looked up once when the
 * holder is built.
 */
package list;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.list.ItemListAdapter;
import app.list.ItemSwitchHolder;
import it.wellelix.R;

/** A checklist row of ItemListAdapter as the create screen sees it: its text field sits in a TextInputLayout that shows the hint. */
public class ItemViewHolder extends ItemSwitchHolder {
    public final TextInputLayout hintLayout;

    public ItemViewHolder(ItemListAdapter adapter, View itemView) {
        super(adapter, itemView);
        // findViewById returns null when the row layout has no R.id.line_hint, and hintLayout is
        // then null for that row.
        hintLayout = itemView.findViewById(R.id.line_hint);
    }
}
