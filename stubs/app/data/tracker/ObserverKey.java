// Stand-in for Room's InvalidationTracker.Observer: told the names of changed tables; remote ones are skipped locally.
package app.data.tracker;

import java.util.Set;

public abstract class ObserverKey {
    public abstract void onInvalidated(Set<String> tables);

    public boolean isRemote() {
        return false;
    }
}
