// The shared screen state (current: the current screen mode).
package screen;

public final class ScreenState {
    /**
     * Volatile, so a value written on one thread is visible to readers on others.
     */
    public static volatile int current;
}
