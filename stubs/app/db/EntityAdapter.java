// Stand-in for androidx.room.EntityInsertionAdapter under the name app.db.EntityAdapter.
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public abstract class EntityAdapter extends EntityInsertionAdapter {
    public EntityAdapter(RoomDatabase database) { super(database); }
}
