/*
 * End-icon mode for password fields. It hands the host its click listener and reports the icon as
 * checked while the field's text is not masked.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** Password end icon: a click masks or shows the text; the icon is checked while it is shown. */
public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    public final ClickHandler toggleClickListener = new ClickHandler(2, this);

    public PasswordToggleDelegate(EndIconHost host) {
        super(host);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return toggleClickListener;
    }

    @Override
    public void setEditText(EditText editText) {
        // Syncs the icon at once, so a field attached unmasked starts checked.
        this.editText = editText;
        updateEndIcon();
    }

    @Override
    public boolean isIconChecked() {
        // With no field attached, or with a password transformation in place, the icon reads
        // unchecked.
        return editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
