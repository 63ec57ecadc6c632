/*
 * Base for the end-icon modes of a text field. Every hook is a no-op or returns 0, null or false,
 * so a subclass overrides only what its mode needs. The host and its icon button are bound once,
 * in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

/** Behaviour of one end icon mode of a text field: its icon, listeners and animations. */
public abstract class EndIconDelegate {
    public final EndIconHost host;
    public final EndIconHost endIconLayout;
    public final View endIconView;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
        // host and endIconLayout always refer to the same object.
        this.endIconLayout = host;
        this.endIconView = host.endIconButton;
    }

    public void createAnimators() {}

    public int getIconContentDescriptionRes() { return 0; }

    public int getIconRes() { return 0; }

    public View.OnFocusChangeListener getOnFocusChangeListener() { return null; }

    public View.OnClickListener getOnClickListener() { return null; }

    public View.OnFocusChangeListener getEditTextFocusChangeListener() { return null; }

    public void postReset() {}

    public void setEditText(EditText editText) {}

    public void setUp() {}

    public void onEditTextFocusChanged(boolean hasFocus) {}

    public boolean isIconChecked() { return false; }

    /** Brings the icon's checked state in line with the field after a click changed it. */
    public final void updateEndIcon() {
        // This reads the subclass's isIconChecked, so the button mirrors the field. The base's
        // false leaves the button unchecked.
        host.endIconButton.setChecked(isIconChecked());
    }
}
