/*
 * Exposes one shared INSTANCE; the class itself holds no state.
 */
package app.time;

/** The shared wall clock. */
public final class ClockProvider {
    public static final ClockProvider INSTANCE = new ClockProvider();
}
