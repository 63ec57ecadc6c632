// Stand-in for androidx.work.WorkRequest: an id, its WorkSpec and its tags.
package work;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import store.WorkSpec;

public class WorkRequest {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    @Override
    public String toString() {
        return "WorkRequest{" + id + ", " + workSpec.workerClassName + ", tags=" + tags + '}';
    }
}
