/*
 * Both hooks default to doing nothing, so subclasses override only what they need.
 */
package app.map.tile;

/** Told when a full-screen ad is shown and when it is dismissed. */
public abstract class FullScreenCallback {
    public void onAdDismissed() {
    }

    public void onAdShown() {
    }
}
