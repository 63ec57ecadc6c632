/*
 * An Activity carrying a public listener field, which whoever holds the popup sets to hear the
 * created Ruppu item.
 */
package app.popup;

import android.app.Activity;

import model.Ruppu;

/** A one-item popup screen; its listener hears the item created from it. */
public class SinglePopup extends Activity {
    /** Told the item the popup created. */
    public interface CreationListener {
        void onWellelixCreated(Ruppu item);
    }

    public CreationListener creationListener;
}
