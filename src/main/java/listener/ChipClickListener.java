/*
 * Handles a tap on a number chip: that chip becomes the only checked one in the group, its text is
 * shown as the body, and the field's content is stored as the text to share.
 */
package listener;

import android.view.View;

import com.google.android.material.chip.Chip;

import it.wellelix.ui.share.ShareActivity;

/** Kind 9: one of a shared contact's phone numbers was picked; it becomes the shared text. */
public final class ChipClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final int kind;
    public final Chip chip;

    public ChipClickListener(ShareActivity activity, int kind, Chip chip) {
        this.activity = activity;
        this.kind = kind;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.chipGroup.getChildCount(); i++) {
            View child = activity.chipGroup.getChildAt(i);
            // Children that are not Chips are left alone; every other chip is unchecked, so
            // exactly the tapped chip ends up checked.
            if (child instanceof Chip) ((Chip) child).setChecked(child == chip);
        }
        activity.showBody(chip.getText().toString(), false);
        // This is read after showBody has run, so sharedText takes whatever textInput holds at
        // that point.
        activity.sharedText = activity.textInput.getText().toString();
    }
}
