/*
 * A single-method callback that receives a loaded Typeface.
 */
package app.font;

import android.graphics.Typeface;

/** Told when a font has been loaded. */
public interface FontLoadCallback {
    void onFontLoaded(Typeface typeface);
}
