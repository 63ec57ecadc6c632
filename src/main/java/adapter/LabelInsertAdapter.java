/*
 * A subclass that only passes its arguments on; the kind given decides which table it writes.
 */
package adapter;

import androidx.room.RoomDatabase;

/** The label insert (InsertOrReplaceAdapter kind 8). */
public final class LabelInsertAdapter extends InsertOrReplaceAdapter {
    public LabelInsertAdapter(Object dao, RoomDatabase database, int kind) { super(dao, database, kind); }
}
