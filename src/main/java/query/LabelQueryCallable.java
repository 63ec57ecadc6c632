/*
 * When called, maps the rows of a Room query into a list of Label objects, reading from the DAO's
 * database and closing the cursor afterwards.
 */
package query;

import android.database.Cursor;

import it.wellelix.core.db.label.LabelDaoImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Label;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** Runs a label query and maps its rows to Labels. */
public final class LabelQueryCallable implements Callable<ArrayList<Label>> {
    public final LabelDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int mode;

    public LabelQueryCallable(LabelDaoImpl dao, RoomSQLiteQuery query, int mode) {
        this.dao = dao;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public ArrayList<Label> call() {
        // The false argument tells DBUtil not to copy the cursor into memory first.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false);
        try {
            // Column indexes are looked up once before the loop, and a missing column throws
            // IllegalArgumentException before any row is read.
            int text = CursorUtil.getColumnIndexOrThrow(cursor, "labelText");
            int color = CursorUtil.getColumnIndexOrThrow(cursor, "labelColor");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "labelIcon");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized from the row count so it does not have to grow.
            ArrayList<Label> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Label label = new Label();
                // Only the text column is null-checked; the other columns are read as ints.
                label.setLabelText(cursor.isNull(text) ? null : cursor.getString(text));
                label.setLabelColor(cursor.getInt(color));
                label.setLabelIcon(cursor.getInt(icon));
                label.setId(cursor.getInt(id));
                list.add(label);
            }
            return list;
        } finally {
            // The finally block closes the cursor even when a lookup or mapping throws.
            cursor.close();
        }
    }
}
