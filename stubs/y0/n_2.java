// Stand-in for androidx.room.InvalidationTracker (generated name y0.n_2): tells the live queries of a database when its tables change.
package y0;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class n_2 {
    public final A_2 database;
    public final String[] tables;
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public n_2(A_2 database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    /** A live query over the given tables. */
    public G_2 b(String[] tableNames, Callable callable) { return new G_2(this, callable); }

    public void addObserver(Runnable observer) { observers.addIfAbsent(observer); }

    public void removeObserver(Runnable observer) { observers.remove(observer); }

    /** A write happened: every observer refreshes. */
    public void a() {
        for (Runnable observer : observers) observer.run();
    }
}
