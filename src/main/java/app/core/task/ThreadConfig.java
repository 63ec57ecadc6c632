/*
 * An immutable pair of a thread priority and a strict-mode thread policy, for worker threads to
 * apply.
 */
package app.core.task;

import android.os.StrictMode;

/** The priority and strict-mode policy a worker thread runs its tasks with (null keeps the policy). */
public final class ThreadConfig {
    /**
     * Stored as given, with no range check, so it must already be a valid thread priority.
     */
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
