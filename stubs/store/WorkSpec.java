// Stand-in for androidx.work's WorkSpec: one request's worker, input, constraints, delay and period.
package store;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.List;

import androidx.work.Constraints;

public final class WorkSpec {
    public static final String u = "WM-WorkSpec";
    public final String id;
    public final String workerClassName;
    public Data input = Data.EMPTY;
    /** Constraints, as set through the builder's spec (two names for one slot: j wins when both are set). */
    public Constraints j;
    public Constraints constraints;
    public long initialDelay;
    /** Repeat interval in ms; 0 for one-time work. */
    public long h;
    /** Flex in ms (periodic work). */
    public long i_3;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public Constraints getConstraints() {
        return j != null ? j : constraints;
    }

    public boolean isPeriodic() {
        return h != 0;
    }

    /** One request's id, state, output, run attempts, generation, tags and progress, as the WorkInfo query reads them. */
    public static final class WorkInfoPojo {
        public String id;
        public Object state, output, runAttemptCount, generation, tags;
        public List progress = new ArrayList();
    }
}
