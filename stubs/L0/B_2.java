// Stand-in for androidx.work's WorkManagerImpl (generated name L0.B_2): x() gets it, w() enqueues unique work, y() lists WorkInfos.
package L0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.work.future.SettableResult;
import concurrent.ListenableFuture;

import queue.WorkScheduler;
import work.WorkRequest;

public final class B_2 extends WorkScheduler {
    private B_2(Context context) {
        super(context);
    }

    public static B_2 x(Context context) {
        return new B_2(context);
    }

    /** The WorkInfo (K0.y_2) of every request kept, oldest first. */
    public ListenableFuture<List<K0.y_2>> y() {
        List<K0.y_2> infos = new ArrayList<>();
        for (Work w : getWork(null)) {
            infos.add(new K0.y_2(w.request.id, w.state, null, w.request.tags, null, w.runAttemptCount, 0));
        }
        SettableResult<List<K0.y_2>> result = new SettableResult<>();
        result.set(infos);
        return result;
    }

    public void w(String name, int policy, List<? extends WorkRequest> requests) {
        enqueueUniqueWork(name, policy, requests);
    }
}
