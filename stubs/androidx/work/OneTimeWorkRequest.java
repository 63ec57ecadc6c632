// Stand-in for androidx.work.OneTimeWorkRequest and its Builder.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import store.WorkSpec;
import work.WorkRequest;
import work.WorkRequestBuilder;

public final class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }

    public static final class Builder extends WorkRequestBuilder {
        public Builder(Class<?> workerClass) {
            super(workerClass);
        }

        public Builder setConstraints(Constraints constraints) {
            workSpec.j = constraints;
            return this;
        }

        @Override
        public Builder addTag(String tag) {
            super.addTag(tag);
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            workSpec.initialDelay = unit.toMillis(duration);
            return this;
        }

        @Override
        public OneTimeWorkRequest build() {
            // Unlike WorkManager, which gives the builder a fresh id and a copied spec after each
            // build, this build leaves the builder's id and spec as they are.
            return new OneTimeWorkRequest(id, workSpec, tags);
        }
    }
}
