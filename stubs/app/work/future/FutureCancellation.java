// Stand-in for AbstractFuture.Cancellation of androidx.concurrent/WorkManager: the value of a cancelled future.
package app.work.future;

public final class FutureCancellation {
    public final boolean interrupted;

    public FutureCancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
