/*
 * Serves both label-screen buttons by branching on kind: 0 defers to the activity's back handling,
 * and any other kind builds a result Intent and closes the screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.map.tile.CommonUtils;
import it.wellelix.ui.label.LabelActivity;

/**
 * The label screen's buttons: kind 0 leaves without changes (as back), kind 1 hands the checked
 * labels back to the editor, serialized under EXTRA_TEXT with RESULT_OK.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final LabelActivity activity;
    public final int kind;

    public ActivityClickListener(LabelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        // The checked labels travel as one string from CommonUtils.serializeLabels rather than as
        // parcelables, so the receiver must parse EXTRA_TEXT back.
        Intent data = new Intent().putExtra(Intent.EXTRA_TEXT, CommonUtils.serializeLabels(activity.checkedLabels));
        // setResult comes before finish, so the result is already in place when the screen closes.
        activity.setResult(LabelActivity.RESULT_OK, data);
        activity.finish();
    }
}
