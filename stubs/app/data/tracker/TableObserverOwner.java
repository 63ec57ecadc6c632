// Stand-in for Room's MultiInstanceInvalidationClient: the tracker it forwards remote invalidations to.
package app.data.tracker;

public class TableObserverOwner {
    public final InvalidationTracker tracker;

    public TableObserverOwner(InvalidationTracker tracker) {
        this.tracker = tracker;
    }
}
