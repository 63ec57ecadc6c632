// Stand-in for androidx.work's WorkManagerImpl: getInstance() gets it, enqueueUniqueWork() (WorkScheduler's) enqueues
// unique work, getWorkInfos() lists the WorkInfos.
package androidx.work.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.work.future.SettableResult;
import concurrent.ListenableFuture;

import queue.WorkScheduler;
import androidx.work.WorkInfo;

public final class WorkManagerImpl extends WorkScheduler {
    private WorkManagerImpl(Context context) {
        super(context);
    }

    /**
     * Builds a new instance on every call, unlike androidx.work, whose getInstance returns one
     * shared singleton.
     */
    public static WorkManagerImpl getInstance(Context context) {
        return new WorkManagerImpl(context);
    }

    /** The WorkInfo of every request kept, oldest first. */
    public ListenableFuture<List<WorkInfo>> getWorkInfos() {
        List<WorkInfo> infos = new ArrayList<>();
        for (Work w : getWork(null)) {
            infos.add(new WorkInfo(w.request.id, w.state, null, w.request.tags, null, w.runAttemptCount, 0));
        }
        SettableResult<List<WorkInfo>> result = new SettableResult<>();
        result.set(infos);
        return result;
    }
}
