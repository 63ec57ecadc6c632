// Stand-in for datatransport's TransportRuntime: keeps the uploads it is asked to schedule (no backend here).
package app.metrics.transport;

import java.util.ArrayList;
import java.util.List;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Scheduler {
        public final List<TransportContext> scheduled = new ArrayList<>();

        public synchronized void schedule(TransportContext context, int attempt) {
            // attempt is ignored; datatransport uses it to back off retries.
            scheduled.add(context);
        }
    }
}
