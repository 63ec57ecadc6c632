// Stand-in for androidx.room.EntityInsertionAdapter (generated name y0.e_2): binds an entity to its insert statement and runs it.
package y0;

import android.database.sqlite.SQLiteStatement;

public abstract class e_2 extends m.d_2 {
    public e_2(A_2 database) { super(database); }

    /** Binds the entity's columns to the statement. */
    public abstract void bind(SQLiteStatement statement, Object entity);

    /** Inserts the entity; returns the new row id. */
    public long H(Object entity) {
        SQLiteStatement statement = a();
        try {
            bind(statement, entity);
            long id = statement.executeInsert();
            database.changed();
            return id;
        } finally {
            r(statement);
        }
    }
}
