// Stand-in for androidx.work.OneTimeWorkRequest (generated name K0.q_2).
package K0;

import java.util.Set;
import java.util.UUID;

import store.WorkSpec;
import work.WorkRequest;

public final class q_2 extends WorkRequest {
    public q_2(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
