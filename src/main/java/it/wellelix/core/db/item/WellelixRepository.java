/*
 * Reads and writes table Ruppu through one shared Room database. List methods bind their arguments
 * into a pooled RoomSQLiteQuery and run it at once. The observe and get*Items methods instead
 * return live data that reruns its query whenever Ruppu changes. The dao's first member is cast to
 * the database, its second to the insertion adapter, and its third and fourth to the shared
 * statements that clear and deleteById run.
 */
package it.wellelix.core.db.item;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;

import model.Ruppu;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;

/** The items of table Ruppu: the shared WellelixDB and the queries the screens, services and workers use. */
public class WellelixRepository {
    /**
     * Every list query sorts by notificationId in descending order.
     */
    static final String ALL = "select * from Ruppu order by notificationId desc";
    static final String ACTIVE = "select * from Ruppu where isArchived = 0 order by notificationId desc";
    static final String ARCHIVED = "select * from Ruppu where isArchived = 1 order by notificationId desc";

    public final WellelixDao dao;

    public WellelixRepository(Application application) {
        this.dao = database(application).getWellelixDao();
    }

    /** The shared database, made from the application context on first use. */
    public static WellelixDB database(Context context) {
        // Locking on the class keeps two threads from both building a database when INSTANCE is
        // still null.
        synchronized (WellelixDB.class) {
            if (WellelixDB.INSTANCE == null) {
                RoomDatabase.Builder builder = Room.databaseBuilder(context, WellelixDB.class, "wellelix_db");
                builder.allowMainThreadQueries();
                builder.addMigrations(WellelixDB.MIGRATION_19_20, WellelixDB.MIGRATION_20_21, WellelixDB.MIGRATION_21_22, WellelixDB.MIGRATION_22_23);
                WellelixDB.INSTANCE = (WellelixDB) builder.build();
            }
            return WellelixDB.INSTANCE;
        }
    }

    private RoomDatabase db() { return (RoomDatabase) dao.first; }

    private ArrayList<Ruppu> list(String sql, Object... args) {
        // Placeholders are numbered from 1. Numbers are bound as long and any other argument is
        // cast to String; for example, getById(5) binds 5L at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) query.bindLong(i + 1, ((Number) args[i]).longValue());
            else query.bindString(i + 1, (String) args[i]);
        }
        db().assertNotMainThread();
        try {
            return new WellelixQueryCallable(dao, query, 1).call();
        } finally {
            // Returns the query to Room's pool even when the query throws.
            query.release();
        }
    }

    private RoomTrackingLiveData live(String sql) {
        // Only changes to table Ruppu make the live data run its query again.
        return db().getInvalidationTracker().createLiveData(new String[]{"Ruppu"}, new WellelixQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), 0));
    }

    public ArrayList<Ruppu> getAll() { return list(ALL); }

    /** Items not archived. */
    public ArrayList<Ruppu> getActive() { return list(ACTIVE); }

    public ArrayList<Ruppu> getArchived() { return list(ARCHIVED); }

    /** Items not yet on the server. */
    public ArrayList<Ruppu> getPending() {
        // Rows with a null id and rows with an empty id both count as not yet on the server.
        return list("select * from Ruppu where wellelix_id is null or wellelix_id = '' order by notificationId desc");
    }

    public Ruppu getById(int id) {
        ArrayList<Ruppu> found = list("select * from Ruppu where notificationId = ?", id);
        // notificationId matches at most one row, so the first row or null is the answer.
        return found.isEmpty() ? null : found.get(0);
    }

    public Ruppu findById(int id) { return getById(id); }

    public Ruppu getByServerId(String wellelixId) {
        // If several rows share this server id, only the first returned row is used.
        ArrayList<Ruppu> found = list("select * from Ruppu where wellelix_id = ?", wellelixId);
        return found.isEmpty() ? null : found.get(0);
    }

    public RoomTrackingLiveData observeActive() { return live(ACTIVE); }

    public RoomTrackingLiveData observeArchived() { return live(ARCHIVED); }

    public RoomTrackingLiveData getItems() { return live(ALL); }

    public RoomTrackingLiveData getLiveItems() { return live(ALL); }

    /** Stores the item (a new row when its id is 0, else replacing its row); returns its id and sets it on the item. */
    public long insert(Ruppu item) {
        RoomDatabase db = db();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // The insert runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls it back.
            long id = ((EntityInsertionAdapter) dao.second).insertAndReturnId(item);
            db.setTransactionSuccessful();
            // Only a positive row id is written back; the int cast keeps the low 32 bits of the
            // long id.
            if (id > 0) item.setNotificationId((int) id);
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public long save(Ruppu item) { return insert(item); }

    /**
     * All items go into one transaction, so an exception on any item rolls back every row of the
     * call.
     */
    public void insertAll(List<Ruppu> items) {
        RoomDatabase db = db();
        db.beginTransaction();
        try {
            for (Ruppu item : items) {
                long id = ((EntityInsertionAdapter) dao.second).insertAndReturnId(item);
                if (id > 0) item.setNotificationId((int) id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * An id that matches no row deletes nothing.
     */
    public void deleteById(int id) { ((SharedSQLiteStatement) dao.fourth).executeUpdateDelete(id); }

    public void delete(Ruppu item) { deleteById(item.getId()); }

    /**
     * Runs the dao's third shared statement with no arguments bound.
     */
    public void clear() { ((SharedSQLiteStatement) dao.third).executeUpdateDelete(); }
}
