/*
 * Fixes, at construction, the TimeUnit in which stored times are measured; the unit can't change
 * afterwards.
 */
package app.timing;

import java.util.concurrent.TimeUnit;

/** Values kept with the time they were stored, measured in one time unit. */
public final class TimedStore {
    public final TimeUnit unit;

    public TimedStore(TimeUnit unit) {
        this.unit = unit;
    }
}
