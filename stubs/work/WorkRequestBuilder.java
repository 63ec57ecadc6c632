// Stand-in for androidx.work.WorkRequest.Builder: collects the spec and tags of one request.
package work;

import androidx.work.Data;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import store.WorkSpec;

public abstract class WorkRequestBuilder {
    public final UUID id = UUID.randomUUID();
    public final WorkSpec workSpec;
    public final Set<String> tags = new LinkedHashSet<>();

    protected WorkRequestBuilder(Class<?> workerClass) {
        workSpec = new WorkSpec(id.toString(), workerClass.getName());
        tags.add(workerClass.getName());
    }

    public WorkRequestBuilder addTag(String tag) {
        tags.add(tag);
        return this;
    }

    /** Values the worker reads through getInputData(). */
    public WorkRequestBuilder setInputData(Data data) {
        workSpec.input = data;
        return this;
    }

    /** The app passes only the unit: the delay itself is 0. */
    protected final WorkRequestBuilder delayIn(TimeUnit unit) {
        workSpec.initialDelay = unit.toMillis(0L);
        return this;
    }

    /**
     * Every build shares this builder's id and its mutable WorkSpec, while androidx gives each
     * build a fresh id and a copied WorkSpec.
     */
    public WorkRequest build() {
        return new WorkRequest(id, workSpec, tags);
    }
}
