// Stand-in for Firebase ConfigFetchHandler (generated name A4.f_2): i the default minimum fetch interval (12 h),
// j the backoff minutes; c executor, e fetched cache, g metadata, h custom headers.
package A4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class f_2 {
    public static final long i = 43200L;
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final Executor c;
    public final b_2 e;
    public final i_2 g;
    public final Map<String, String> h = new HashMap<>();

    public f_2(Executor executor, b_2 fetched, i_2 metadata) {
        c = executor;
        e = fetched;
        g = metadata;
    }
}
