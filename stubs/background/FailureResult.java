// Stand-in for androidx.work's ListenableWorker.Result.failure() under the name the workers use.
package background;

public final class FailureResult extends K0.j_2 {
}
