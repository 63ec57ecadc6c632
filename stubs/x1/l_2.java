// Stand-in for datatransport's WorkInitializer under its generated name: its executor (a), event store
// (b), scheduler (c) and guard (d).
package x1;

import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class l_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l_2(Executor executor, EventStore store, m_2 scheduler, SynchronizationGuard guard) {
        this.a = executor;
        this.b = store;
        this.c = scheduler;
        this.d = guard;
    }
}
