/*
 * Binds a Preference into an INSERT OR REPLACE statement: the key at index 1, and the value at
 * index 2 as a long or as SQL NULL when it is absent. owner and kind are accepted, but only the
 * database reaches the superclass.
 */
package app.store;

import android.database.sqlite.SQLiteStatement;

import app.db.EntityAdapter;
import androidx.room.RoomDatabase;

/** Insert-or-replace adapter of the work database's Preference table (kind 1, the only one); owner is its holder. */
public final class WellelixQuery extends EntityAdapter {
    public WellelixQuery(Object owner, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        Preference preference = (Preference) entity;
        statement.bindString(1, preference.key);
        if (preference.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.value);
        }
    }
}
