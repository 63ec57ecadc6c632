/*
 * Handles a button press for two dialogs, with the action code deciding which owner and view types
 * are expected. Action 0 needs an ItemEditActivity and a MaterialCheckBox. Any other action needs
 * a SettingsBaseActivity that is also a SettingsActivity, plus the RadioGroup of theme choices.
 * Other types throw ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.base.BaseActivity;
import app.settings.SettingsBaseActivity;

import app.tasks.o_2;
import it.wellelix.R;

import it.wellelix.ui.settings.SettingsActivity;

// action=0: stores the delete-confirmation checkbox and deletes the item
// otherwise: applies the theme chosen in the settings dialog
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final BaseActivity owner;
    public final View view;

    public SettingsDialogClickListener(BaseActivity owner, View view, int action) { this.action = action; this.owner = owner; this.view = view; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ItemEditActivity itemActivity = (ItemEditActivity) owner;
                MaterialCheckBox cb = (MaterialCheckBox) view;
                // A checked box turns confirmation off: checked stores false under
                // key_confirm_delete, unchecked stores true.
                boolean confirmDelete = !cb.isChecked();
                SharedPreferences.Editor editor = ((SharedPreferences) itemActivity.preferences.sharedPreferences).edit();
                editor.putBoolean("key_confirm_delete", confirmDelete);
                // apply() queues the write asynchronously, so the preference is queued before the
                // item is deleted and the activity finishes.
                editor.apply();
                itemActivity.deleteItemAndFinish();
                break;
            }
            default: {
                SettingsBaseActivity settingsActivity = (SettingsBaseActivity) owner;
                RadioGroup group = (RadioGroup) view;
                // Map the checked radio button to the stored theme value
                int resolvedTheme = -1;
                if (group.getCheckedRadioButtonId() == R.id.rb_gallery_1) resolvedTheme = 1;
                else if (group.getCheckedRadioButtonId() == R.id.rb_gallery_2) resolvedTheme = 2;
                else if (group.getCheckedRadioButtonId() == R.id.rb_gallery_0) resolvedTheme = 0;
                int mode = resolvedTheme;
                // mode stays -1 when none of the three listed buttons is checked, and then nothing
                // is saved, applied or relabeled.
                if (mode != -1) {
                    SharedPreferences.Editor editor = ((SharedPreferences) settingsActivity.prefs.target).edit();
                    editor.putInt("key_theme", mode);
                    editor.apply();
                    // Reads the mode back through prefs instead of reusing mode. Then 0 is passed
                    // to o_2.m as -1, while 1 and 2 pass through; any other value calls nothing.
                    int themeMode = settingsActivity.prefs.getThemeMode();
                    if (themeMode == 0) {
                        o_2.m(-1);
                    } else if (themeMode == 1) {
                        o_2.m(1);
                    } else if (themeMode == 2) {
                        o_2.m(2);
                    }
                    // galleryModeText changes only on this path, after a choice was saved.
                    String statusText = settingsActivity.getStatusText();
                    ((SettingsActivity) settingsActivity).galleryModeText.setText(statusText);
                }
                break;
            }
        }
    }
}
