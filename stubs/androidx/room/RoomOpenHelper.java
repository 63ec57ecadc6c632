// Stand-in for androidx.room.RoomOpenHelper: creates, migrates and checks the schema.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import androidx.room.migration.Migration;

/**
 * Unlike Room's helper, no step checks the tables against the schema: fresh tables, a migration's
 * result and a database with no stored hash are all taken as they are, and only the stored
 * identity hash is compared.
 */
public class RoomOpenHelper {
    /** The database's own schema: the tables of the current version. */
    public abstract static class Delegate {
        public final int version;

        protected Delegate(int version) { this.version = version; }

        public abstract void createAllTables(SQLiteDatabase db);

        public abstract void dropAllTables(SQLiteDatabase db);

        public void onOpen(SQLiteDatabase db) {}
    }

    public final DatabaseConfiguration configuration;
    public final Delegate delegate;
    public final String identityHash;
    public final String legacyHash;
    public final int version;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
        this.version = delegate.version;
    }

    public void onConfigure(SQLiteDatabase db) {}

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
        writeHash(db);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade never finds a path here, so onDowngrade always ends in the destructive
        // fallback or the exception.
        List<Migration> path = configuration.path(oldVersion, newVersion);
        if (path != null) {
            for (Migration migration : path) migration.migrate(db);
        } else if (configuration.destructiveFallback) {
            delegate.dropAllTables(db);
            delegate.createAllTables(db);
        } else {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        writeHash(db);
    }

    public void onOpen(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        String stored = null;
        try (Cursor c = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            if (c.moveToFirst()) stored = c.getString(0);
        }
        if (stored == null) {
            writeHash(db);
        } else if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
        delegate.onOpen(db);
    }

    private void writeHash(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }
}
