// Stand-in for androidx.room.SharedSQLiteStatement (generated name m.d_2): a statement compiled from the SQL its subclass returns from o().
package m;

import android.database.sqlite.SQLiteStatement;

import y0.A_2;

public abstract class d_2 {
    public final A_2 database;

    public d_2(A_2 database) { this.database = database; }

    public abstract String o();

    /** Compiles the statement. */
    public SQLiteStatement a() { return database.db().compileStatement(o()); }

    /** Releases a statement from a(). */
    public void r(SQLiteStatement statement) { statement.close(); }

    /** Runs the update/delete with its arguments bound in order; returns the rows changed. */
    public int u(Object... args) {
        SQLiteStatement statement = a();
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
            r(statement);
        }
    }
}
