/*
 * Serves the search screen. Filter results flow in through onResults into the activity's adapter,
 * a tapped result goes through openEditor, which other screens can also call statically, and the
 * inset callback pads the root view and the results list. All state it touches lives on the
 * SearchActivity it holds.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import Q.D0_2;
import Q.F0_2;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.edit.EditAppListActivity;
import it.wellelix.ui.edit.EditListActivity;
import it.wellelix.ui.main.SearchActivity;
import model.Ruppu;
import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * The search screen's listener: the filter's results are shown (or the empty text), a tapped result
 * opens its editor (checklists, app lists and the rest each have their own), and the window insets
 * pad the screen's list and search field.
 */
public final class SearchListener implements HomeCallback, listener.ResultsListener, OnApplyWindowInsetsListener {
    public final SearchActivity activity;

    public SearchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(java.util.List results) {
        activity.adapter.submitList(results);
        // The empty text shows exactly when the result list is empty; the null check lets a layout
        // without one work.
        if (activity.emptyText != null) activity.emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(Ruppu item, View view) {
        openEditor(activity, item, view);
    }

    /** Opens the editor of the item's type with its id, from the tapped view when there is one. */
    public static void openEditor(Activity activity, Ruppu item, View view) {
        // Type 3 opens EditListActivity, type 11 EditAppListActivity and any other type
        // EditActivity; each editor gets the item id under extra_id.
        Class<?> editor = item.getType() == 3 ? EditListActivity.class
                : item.getType() == 11 ? EditAppListActivity.class : EditActivity.class;
        Intent intent = new Intent(activity, editor).putExtra("extra_id", item.getId());
        if (view == null) {
            activity.startActivity(intent);
            return;
        }
        // The transition name is the item id as a string, set on the view and passed to
        // makeSceneTransitionAnimation so both screens match the same name.
        String name = String.valueOf(item.getId());
        view.setTransitionName(name);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, name).toBundle());
    }

    @Override
    public F0_2 p(View view, F0_2 insets) {
        D0_2 bars = insets.a;
        // Left, top and right come from bars.f(7), and the bottom value from bars.f(2).
        int left = bars.f(7).a, top = bars.f(7).b, right = bars.f(7).c, bottom = bars.f(2).d;
        // The root view takes side and top padding but no bottom padding; the bottom value goes to
        // the list instead, keeping its other paddings, and clipToPadding false lets rows scroll
        // into that padding rather than stopping above it.
        view.setPadding(left, top, right, 0);
        if (activity.recyclerView != null) {
            activity.recyclerView.setPadding(activity.recyclerView.getPaddingLeft(), activity.recyclerView.getPaddingTop(),
                    activity.recyclerView.getPaddingRight(), bottom);
            activity.recyclerView.setClipToPadding(false);
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return insets;
    }
}
