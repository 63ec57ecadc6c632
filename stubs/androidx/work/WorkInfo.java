// Stand-in for androidx.work.WorkInfo: getState() is the state (WorkScheduler.ENQUEUED... as an Integer).
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    private final UUID id;
    private final Object state;
    private final Object outputData;
    private final Object tags;
    private final Object progress;
    private final Object runAttemptCount;
    private final Object generation;

    public WorkInfo(UUID id, Object state, Object outputData, Object tags, Object progress, Object runAttemptCount, Object generation) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.tags = tags;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
    }

    /**
     * Returns whatever state object the constructor got, not the WorkInfo.State enum of
     * WorkManager.
     */
    public Object getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WorkInfo{id=" + id + ", state=" + state + ", tags=" + tags + ", runAttemptCount=" + runAttemptCount + '}';
    }
}
