// Stand-in for datatransport's WorkInitializer under its generated name: its executor (a), event store
// (b), scheduler (c) and guard (d).
package x1;

import java.util.concurrent.Executor;

public class l_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l_2(Executor executor, y1.d_2 store, m_2 scheduler, z1.c_2 guard) {
        this.a = executor;
        this.b = store;
        this.c = scheduler;
        this.d = guard;
    }
}
