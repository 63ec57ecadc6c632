// Stand-in for androidx.work.WorkInfo (generated name K0.y_2): b is the state (WorkScheduler.ENQUEUED... as an Integer).
package K0;

import java.util.UUID;

public final class y_2 {
    public final UUID a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /** (id, state, output data, tags, progress, run attempt count, generation) */
    public y_2(UUID id, Object state, Object outputData, Object tags, Object progress, Object runAttemptCount, Object generation) {
        a = id;
        b = state;
        c = outputData;
        d = tags;
        e = progress;
        f = runAttemptCount;
        g = generation;
    }

    @Override
    public String toString() {
        return "WorkInfo{id=" + a + ", state=" + b + ", tags=" + d + ", runAttemptCount=" + f + '}';
    }
}
