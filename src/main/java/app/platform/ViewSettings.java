/*
 * A mutable settings holder whose fields start at false and 0 until set.
 */
package app.platform;

/** Ad view settings: whether custom sizing is on, and its scale. */
public final class ViewSettings {
    public boolean enabled;
    public float scale;
}
