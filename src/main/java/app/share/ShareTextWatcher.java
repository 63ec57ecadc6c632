/*
 * Keeps the share screen's title or content field in sync with its input and enables the save
 * button only while the required text is non-blank. Mode 0 watches the title, and any other mode
 * watches the content.
 */
package app.share;

import android.text.Editable;
import android.text.TextWatcher;

import it.wellelix.ui.share.ShareActivity;

public final class ShareTextWatcher implements TextWatcher {
    public final int mode;
    public final ShareActivity activity;

    public ShareTextWatcher(ShareActivity shareActivity, int mode) {
        this.mode = mode;
        this.activity = shareActivity;
    }

    public final void afterTextChanged(Editable editable) {
        boolean enabled = true;
        switch (this.mode) {
            case 0: {
                this.activity.title = this.activity.titleInput.getText().toString();
                this.activity.saveButton.setEnabled(!this.activity.title.trim().isEmpty());
                return;
            }
        }
        this.activity.content = this.activity.contentInput.getText().toString();
        ShareActivity shareActivity = this.activity;
        // Both fields must hold non-whitespace text, so a content of "note" with a title of "  "
        // leaves saving disabled.
        if (shareActivity.title.trim().isEmpty() || shareActivity.content.trim().isEmpty()) {
            enabled = false;
        }
        shareActivity.saveButton.setEnabled(enabled);
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
