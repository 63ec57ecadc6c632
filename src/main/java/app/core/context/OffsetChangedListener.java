/*
 * A single-method listener that receives an integer vertical offset on each change.
 */
package app.core.context;

/** Told the app bar's vertical offset each time it moves; the collapsing toolbar follows it. */
public interface OffsetChangedListener {
    void onOffsetChanged(int verticalOffset);
}
