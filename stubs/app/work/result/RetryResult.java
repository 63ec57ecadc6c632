// Stand-in for androidx.work's ListenableWorker.Result.Retry (what Result.retry() gives), under the name the workers use.
package app.work.result;

import background.WorkResult;

public final class RetryResult extends WorkResult {
    @Override
    public String toString() {
        return "Retry";
    }
}
