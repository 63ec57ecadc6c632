/*
 * Opens the default SharedPreferences for the given context once and exposes that single instance
 * through two Object-typed fields, so callers must cast before use.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's default preferences, as the item editor reads them (prefs and sharedPreferences are the same store). */
public final class PreferenceStore {
    public final Object prefs;
    public final Object sharedPreferences;

    public PreferenceStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.sharedPreferences = prefs;
    }
}
