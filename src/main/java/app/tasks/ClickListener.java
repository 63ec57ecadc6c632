/*
 * Sends the search screen's navigation-icon tap to onBackPressed, so the icon acts exactly like
 * the system back action.
 */
package app.tasks;

import android.view.View;

import it.wellelix.ui.main.SearchActivity;

/** Kind 8: the search screen's navigation icon goes back. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchActivity activity;

    public ClickListener(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
