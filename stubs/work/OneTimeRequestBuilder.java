// Stand-in for androidx.work.OneTimeWorkRequest.Builder.
package work;

import java.util.concurrent.TimeUnit;

public final class OneTimeRequestBuilder extends WorkBuilder {
    public OneTimeRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    /**
     * The delay here is always zero, while androidx takes a duration together with the unit.
     */
    public OneTimeRequestBuilder setInitialDelay(TimeUnit unit) {
        delayIn(unit);
        return this;
    }
}
