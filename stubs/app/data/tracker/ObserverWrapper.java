// Stand-in for Room's InvalidationTracker.ObserverWrapper: passes on the changed tables its observer watches.
package app.data.tracker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ObserverWrapper {
    public final ObserverKey observer;
    public final Set<String> tables;

    public ObserverWrapper(ObserverKey observer, String... tables) {
        this.observer = observer;
        this.tables = new HashSet<>(Arrays.asList(tables));
    }

    public void notifyTables(String[] changed) {
        Set<String> hit = new HashSet<>();
        for (String t : changed) for (String mine : tables) if (mine.equalsIgnoreCase(t)) hit.add(mine);
        if (!hit.isEmpty()) observer.onInvalidated(hit);
    }
}
