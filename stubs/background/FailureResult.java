// Stand-in for androidx.work's ListenableWorker.Result.Failure (what Result.failure() gives), under the name the workers use.
package background;

public final class FailureResult extends WorkResult {
    @Override
    public String toString() {
        return "Failure";
    }
}
