// Stand-in for androidx.work's ListenableWorker.Result.Retry under the name the constraint worker uses.
package app.work.result;

public final class RetryResult extends K0.k_2 {
}
