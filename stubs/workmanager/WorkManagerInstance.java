// Stand-in for androidx.work.WorkManager as BootReceiver names it (same queue as queue.WorkScheduler).
package workmanager;

import android.content.Context;

import queue.WorkScheduler;

public final class WorkManagerInstance extends WorkScheduler {
    private WorkManagerInstance(Context context) {
        super(context);
    }

    /**
     * This returns a new object on each call, unlike androidx, which hands back one shared
     * instance.
     */
    public static WorkManagerInstance getInstance(Context context) {
        return new WorkManagerInstance(context);
    }
}
