// Stand-in for androidx.work.Constraints under the generated name K0.e_2.
package K0;

import java.util.Set;

import work.Constraints;

public final class e_2 extends Constraints {
    public e_2(int networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long updateDelay, long maxDelay, Set contentUriTriggers) {
        super(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                updateDelay, maxDelay, contentUriTriggers);
    }
}
