/*
 * Single-method interface, so a lambda taking a boolean can implement it.
 */
package app.support;

/** Told when an on/off state changes. */
public interface StateListener {
    void onStateChanged(boolean state);
}
