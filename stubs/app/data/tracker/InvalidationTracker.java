// Stand-in for Room's InvalidationTracker as the multi-instance client reaches it: observers walked under their lock.
package app.data.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.collect.SafeIterator;

public class InvalidationTracker {
    public final Map<ObserverKey, ObserverWrapper> map = new LinkedHashMap<>();
    public final Iterable observers =
            () -> new SafeIterator(new ArrayList<>(map.entrySet()).iterator());
}
