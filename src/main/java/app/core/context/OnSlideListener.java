/*
 * A single-method listener that receives an integer slide offset each time it changes.
 */
package app.core.context;

/** Told the app bar's vertical offset each time it moves (0 expanded, negative while collapsing). */
public interface OnSlideListener {
    void onSlide(int slideOffset);
}
