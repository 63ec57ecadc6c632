// Stand-in for androidx.work's WorkContinuationImpl: a unique-work enqueue waiting for enqueue().
package queue;

import java.util.List;

import work.WorkRequest;

public final class EnqueueOperation {
    private final WorkScheduler scheduler;
    private final String name;
    private final int policy;
    private final List<? extends WorkRequest> requests;

    public EnqueueOperation(WorkScheduler scheduler, String name, int policy, List<? extends WorkRequest> requests) {
        this.scheduler = scheduler;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        // Repeated calls enqueue the work again, while WorkManager's continuation enqueues only
        // once.
        scheduler.enqueueUniqueWork(name, policy, requests);
    }
}
