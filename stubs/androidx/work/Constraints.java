// Stand-in for androidx.work.Constraints (network type 1 = not required; any other needs a connection).
package androidx.work;

import java.util.Set;

/**
 * Lacks the value equals and hashCode of androidx.work.Constraints.
 */
public class Constraints {
    /**
     * An int here; androidx.work uses the NetworkType enum.
     */
    public final int networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public Constraints(int networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long updateDelay, long maxDelay,
            Set contentUriTriggers) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = updateDelay;
        this.contentTriggerMaxDelayMillis = maxDelay;
        this.contentUriTriggers = contentUriTriggers;
    }

    public final boolean requiresNetwork() {
        return networkType > 1;
    }
}
