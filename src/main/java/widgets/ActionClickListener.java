/*
 * Routes one click by kind: 6 casts data to an Intent for launchIntent, and every other kind casts
 * it to a geo.MapPoint for the map controller, so data must match the kind given.
 */
package widgets;

import android.content.Intent;
import android.view.View;

import it.wellelix.ui.edit.EditActivity;

/** The editor's action buttons: kind 6 opens the item's link or file, kind 7 centres the map on the item. */
public final class ActionClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int kind;
    public final Object data;

    public ActionClickListener(EditActivity activity, int kind, Object data) {
        this.activity = activity;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (kind == 6) activity.launchIntent((Intent) data);
        else activity.mapController.setCenter((geo.MapPoint) data);
    }
}
