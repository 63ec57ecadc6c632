/*
 * Opens the one shared label database and runs label reads and writes through the Room pieces held
 * in its LabelDaoImpl. The constructor creates LabelDB.INSTANCE at most once per process. insert
 * writes a row inside a transaction, getAllLabelsLive returns LiveData that reruns its query when
 * WellelixLabel changes, and getAllLabels reads all rows right away, highest id first.
 */
package it.wellelix.core.db.label;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;

import model.ItemTag;
import model.Label;

import query.LabelQueryCallable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LabelRepository {
  public final LabelDaoImpl dao;

  // --- constructor ---
  public LabelRepository(Application application) {
    LabelDB db;
    final Class labelDBClass = LabelDB.class;

    //noinspection SynchronizationOnLocalVariableOrMethodParameter
    synchronized (labelDBClass) {
      if (LabelDB.INSTANCE == null) {
        RoomDatabase.Builder builder = Room.databaseBuilder(application, labelDBClass, "label_db");
        // With main-thread queries allowed, the assertNotMainThread calls in this class do not
        // throw when run on the main thread.
        builder.allowMainThreadQueries();
        // Migrations are registered before build() builds the database.
        builder.addMigrations(LabelDB.MIGRATIONS);
        LabelDB.INSTANCE = (LabelDB) builder.build();
      }
      db = LabelDB.INSTANCE;
    }
    // Every repository gets the same dao, since LabelDB_Impl creates it once per database.
    this.dao = db.getLabelDao();
  }

  // --- insert ---
  public final void insert(ItemTag data) {
    // The casts below need a dao built by the RoomDatabase constructor.
    LabelDaoImpl dao = this.dao;
    ((RoomDatabase) dao.database).assertNotMainThread();
    ((RoomDatabase) dao.database).beginTransaction();
    // setTransactionSuccessful() runs only if insert returns normally, and endTransaction() runs either way.
    try {
      ((EntityInsertionAdapter) dao.insertAdapter).insert(data);
      ((RoomDatabase) dao.database).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) dao.database).endTransaction();
    }
  }

  // --- get label ---
  public final RoomTrackingLiveData getAllLabelsLive() {
    LabelDaoImpl dao = this.dao;
    // The query has no bind arguments, hence 0.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from WellelixLabel order by id desc", 0);
    // The live result is tied to the WellelixLabel table by name.
    return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"WellelixLabel"}, new LabelQueryCallable(dao, query, 11));
  }

  public final ArrayList getAllLabels() {
    LabelDaoImpl dao = this.dao;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from WellelixLabel order by id desc", 0);
    ((RoomDatabase) dao.database).assertNotMainThread();
    Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false);
    ArrayList list;
    try {
      // Column indexes are looked up once by name and throw if a column is missing. labelText is
      // null-checked, while the int columns are read with getInt directly.
      int labelTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelText");
      int labelColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelColor");
      int labelIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelIcon");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Label label = new Label();
        label.setLabelText(cursor.isNull(labelTextIndex) ? null : cursor.getString(labelTextIndex));
        label.setLabelColor(cursor.getInt(labelColorIndex));
        label.setLabelIcon(cursor.getInt(labelIconIndex));
        label.setId(cursor.getInt(idIndex));
        list.add(label);
      }
    } finally {
      // This runs on success or failure: the cursor is closed and the query is released back to
      // Room's shared pool, so neither may be used after this.
      cursor.close();
      query.release();
    }
    return list;
  }
}
