/*
 * Looks up every view a list row might use once, at construction, so binding code reads fields
 * instead of searching the view tree on each bind. One holder class serves both checklist lines
 * and app slots.
 */
package app.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import it.wellelix.R;

import recycler.BaseViewHolder;

/**
 * A row of an editable list: the text field of a checklist line, or an app slot with its icon,
 * label, plus button and icon, and remove button. Views a row layout lacks stay null.
 */
public class ListItemHolder extends BaseViewHolder {
    public final EditText input;
    public final ImageView icon;
    public final TextView label;
    public final View plusButton;
    public final View plusIcon;
    public final View removeButton;

    public ListItemHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout has no view with that id, so each
        // field may be null and callers must check it before use.
        input = itemView.findViewById(R.id.line_text);
        icon = itemView.findViewById(R.id.app_icon);
        label = itemView.findViewById(R.id.app_label);
        plusButton = itemView.findViewById(R.id.plus_button);
        plusIcon = itemView.findViewById(R.id.plus_icon);
        removeButton = itemView.findViewById(R.id.remove_button);
    }
}
