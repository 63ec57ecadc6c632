/*
 * Single-method callback that receives the Typeface once a font load completes.
 */
package app.map.tile;

import android.graphics.Typeface;

/** Told when a requested font has loaded. */
public interface TypefaceReceiver {
    void onTypefaceLoaded(Typeface typeface);
}
