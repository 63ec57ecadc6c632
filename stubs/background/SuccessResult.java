// Stand-in for androidx.work's ListenableWorker.Result.Success (what Result.success() gives), under the name the workers use.
package background;

public final class SuccessResult extends WorkResult {
    @Override
    public String toString() {
        return "Success";
    }
}
