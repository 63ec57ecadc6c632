// Stand-in for androidx.work.PeriodicWorkRequest.Builder (the caller sets workSpec.h, the interval).
package work;

import java.util.concurrent.TimeUnit;

public final class PeriodicRequestBuilder extends WorkRequestBuilder {
    public PeriodicRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    public PeriodicRequestBuilder setTimeUnit(TimeUnit unit) {
        delayIn(unit);
        return this;
    }

    @Override
    public WorkRequest build() {
        // Clamps to the 15-minute minimum silently, whereas WorkManager also logs a warning when
        // it raises the interval.
        if (workSpec.h < 900000L) {
            workSpec.h = 900000L;
        }
        return super.build();
    }
}
