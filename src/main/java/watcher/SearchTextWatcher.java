/*
 * Acts only after each edit, working directly on the activity's statusText and saveButton fields;
 * the before and during callbacks do nothing.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import it.wellelix.ui.create.CreateLinkActivity;

/** Kind 3: typing a link clears the last error and shows the fetch button while there is text. */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final CreateLinkActivity activity;

    public SearchTextWatcher(int kind, CreateLinkActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.statusText.setVisibility(View.GONE);
        // Blank means empty after trim, so text of only spaces hides the button just as no text
        // does.
        activity.saveButton.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
