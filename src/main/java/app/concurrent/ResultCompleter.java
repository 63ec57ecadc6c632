/*
 * A single-method callback that hands a finished value to whoever is waiting for it.
 */
package app.concurrent;

/** Sets the result of a pending worker future. */
public interface ResultCompleter {
    void set(Object result);
}
