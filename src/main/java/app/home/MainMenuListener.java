/*
 * Handles the selection bar's menu items against the MainActivity held by MainDrawerListener.
 * Select all and share work through the activity's selectionController adapter, while delete is
 * routed into the activity's own options-menu handling so both paths behave alike. Unknown item
 * ids return false so other handlers may take them.
 */
package app.home;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toolbar;

import java.util.List;

import app.list.SelectableAdapter;
import it.wellelix.R;
import it.wellelix.ui.main.MainActivity;
import model.Ruppu;

/**
 * The home screen's drawer and selection-bar listener: select all selects every listed item,
 * delete asks for confirmation as the options menu's delete does, share sends the selected
 * items' text.
 */
public final class MainMenuListener extends MainDrawerListener implements Toolbar.OnMenuItemClickListener {
    public MainMenuListener(MainActivity activity) {
        super(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SelectableAdapter adapter = activity.selectionController;
        int id = item.getItemId();
        // Only unselected items are toggled, since toggling a selected one would deselect it;
        // selectedIds holds ids as strings, hence String.valueOf, and the list index is passed as
        // the row position.
        if (id == R.id.menu_select_all) {
            List<Ruppu> items = adapter.getCurrentList();
            for (int i = 0; i < items.size(); i++) {
                if (!adapter.selectedIds.contains(String.valueOf(items.get(i).getId()))) {
                    adapter.toggleSelection(items.get(i).getId(), i);
                }
            }
            return true;
        }
        if (id == R.id.menu_selected_delete) {
            // Returns false when the activity has no deleteMenuItem; otherwise the result is
            // whatever onOptionsItemSelected reports for that item.
            return activity.deleteMenuItem != null && activity.onOptionsItemSelected(activity.deleteMenuItem);
        }
        if (id == R.id.menu_selected_share) {
            // Items are separated by a blank line, and a body follows its title on the next line
            // only when non-empty: titles A (text x) and B (no text) give "A\nx\n\nB".
            StringBuilder text = new StringBuilder();
            for (Ruppu selected : adapter.getSelectedItems()) {
                if (text.length() > 0) text.append("\n\n");
                text.append(selected.getTitle());
                if (selected.getText() != null && !selected.getText().isEmpty()) text.append('\n').append(selected.getText());
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
            activity.startActivity(Intent.createChooser(send, null));
            return true;
        }
        return false;
    }
}
