// Stand-in for androidx ProcessLifecycleOwner: instance.lifecycle holds the process-wide observers.
package lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycle {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public final Lifecycle lifecycle = new Lifecycle();

    public static final class Lifecycle {
        public final List<LifecycleWatcher> observers = new ArrayList<>();

        public void register(LifecycleWatcher observer) {
            // Observers are only stored and never told of lifecycle events, unlike androidx's
            // addObserver.
            if (!observers.contains(observer)) observers.add(observer);
        }
    }
}
