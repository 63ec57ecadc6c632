// Stand-in for androidx.room.RoomDatabase under the name app.db.Database, which the work database extends.
package app.db;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
}
