// Stand-in for androidx.work.WorkRequest.Builder (generated name K0.z_2): c is the spec, a() adds a tag, e() sets the (zero) initial delay's unit, b() builds.
package K0;

import java.util.concurrent.TimeUnit;

import store.WorkSpec;
import work.WorkRequest;
import work.WorkRequestBuilder;

public abstract class z_2 extends WorkRequestBuilder {
    public final WorkSpec c;

    protected z_2(Class<?> workerClass) {
        super(workerClass);
        c = workSpec;
    }

    public final z_2 a(String tag) {
        addTag(tag);
        return this;
    }

    public final z_2 e(TimeUnit unit) {
        delayIn(unit);
        return this;
    }

    public final WorkRequest b() {
        return build();
    }
}
