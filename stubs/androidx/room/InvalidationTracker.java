// Stand-in for androidx.room.InvalidationTracker: tells the live queries of a database when its tables change.
package androidx.room;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    public final RoomDatabase database;
    public final String[] tables;
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    /** A live query over the given tables. */
    public RoomTrackingLiveData createLiveData(String[] tableNames, Callable callable) { return new RoomTrackingLiveData(this, callable); }

    public void addObserver(Runnable observer) { observers.addIfAbsent(observer); }

    public void removeObserver(Runnable observer) { observers.remove(observer); }

    /** A write happened: every observer refreshes. */
    public void refreshVersionsAsync() {
        // Every observer runs at once on the calling thread, whatever table was written, whereas
        // Room's tracker checks which tables changed on a background executor first.
        for (Runnable observer : observers) observer.run();
    }
}
