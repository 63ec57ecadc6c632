// Stand-in for androidx.room.SharedSQLiteStatement: a statement compiled from the SQL its subclass returns from createQuery().
package androidx.room;

import android.database.sqlite.SQLiteStatement;

/**
 * Room's class compiles its statement once and reuses it; here each acquire compiles anew and
 * release closes it.
 */
public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) { this.database = database; }

    protected abstract String createQuery();

    /** Compiles the statement. */
    public SQLiteStatement acquire() { return database.db().compileStatement(createQuery()); }

    /** Releases a statement from acquire(). */
    public void release(SQLiteStatement statement) { statement.close(); }

    /** Runs the update/delete with its arguments bound in order; returns the rows changed. */
    public int executeUpdateDelete(Object... args) {
        SQLiteStatement statement = acquire();
        try {
            for (int i = 0; i < args.length; i++) {
                Object v = args[i];
                if (v == null) statement.bindNull(i + 1);
                else if (v instanceof Number) statement.bindLong(i + 1, ((Number) v).longValue());
                else statement.bindString(i + 1, v.toString());
            }
            int changed = statement.executeUpdateDelete();
            database.changed();
            return changed;
        } finally {
            release(statement);
        }
    }
}
