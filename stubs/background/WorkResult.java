// Stand-in for androidx.work's ListenableWorker.Result: what a worker's future completes with.
package background;

public abstract class WorkResult {
    public static WorkResult success() {
        return new SuccessResult();
    }
}
