// Stand-in for androidx.room.EntityInsertionAdapter: binds an entity to its insert statement and runs it.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) { super(database); }

    /** Binds the entity's columns to the statement. */
    public abstract void bind(SQLiteStatement statement, Object entity);

    /** Inserts the entity. */
    public void insert(Object entity) { insertAndReturnId(entity); }

    /** Inserts the entity; returns the new row id. */
    public long insertAndReturnId(Object entity) {
        SQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            long id = statement.executeInsert();
            // Observers hear of this insert at once through changed(), whereas Room's tracker
            // learns of writes from triggers on the tracked tables.
            database.changed();
            return id;
        } finally {
            release(statement);
        }
    }
}
