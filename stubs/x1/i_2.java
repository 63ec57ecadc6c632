// Stand-in for Firebase ConfigFetchHandler's fetch step (generated name x1.i_2). No config server here: a fetch
// gives back the fetched values unchanged and records the time.
package x1;

import java.util.Map;

import A4.f_2;
import tasks.Task;

public final class i_2 implements A2.a_2 {
    public final f_2 handler;
    public final long minimumIntervalSeconds;
    public final Map headers;

    public i_2(f_2 handler, long minimumIntervalSeconds, Map headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Object i(Task cached) {
        handler.g.a.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        return handler.e.b();
    }
}
