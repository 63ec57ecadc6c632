package list;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.list.ListItemHolder;
import it.wellelix.R;

/** A checklist row of the create screen: its text field sits in a TextInputLayout that shows the hint. */
public class ItemViewHolder extends ListItemHolder {
    public final TextInputLayout hintLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
        hintLayout = itemView.findViewById(R.id.line_hint);
    }
}
