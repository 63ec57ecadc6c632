package query;

import android.database.Cursor;

import it.wellelix.core.db.label.LabelDaoImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Label;

import y0.A_2;
import y0.E_2;
import androidx.room.util.CursorUtil;

/** Runs a label query and maps its rows to Labels. */
public final class LabelQueryCallable implements Callable<ArrayList<Label>> {
    public final LabelDaoImpl dao;
    public final E_2 query;
    public final int mode;

    public LabelQueryCallable(LabelDaoImpl dao, E_2 query, int mode) {
        this.dao = dao;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public ArrayList<Label> call() {
        Cursor cursor = e1.a_2.k((A_2) dao.database, query, false);
        try {
            int text = CursorUtil.getColumnIndexOrThrow(cursor, "labelText");
            int color = CursorUtil.getColumnIndexOrThrow(cursor, "labelColor");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "labelIcon");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList<Label> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Label label = new Label();
                label.setLabelText(cursor.isNull(text) ? null : cursor.getString(text));
                label.setLabelColor(cursor.getInt(color));
                label.setLabelIcon(cursor.getInt(icon));
                label.setId(cursor.getInt(id));
                list.add(label);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
