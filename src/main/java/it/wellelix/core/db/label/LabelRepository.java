package it.wellelix.core.db.label;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;

import model.ItemTag;
import model.Label;

import query.LabelQueryCallable;

import y0.A_2;
import y0.E_2;
import y0.G_2;
import y0.e_2;
import y0.y_2;
import androidx.room.Room;

public final class LabelRepository {
  public final LabelDaoImpl dao;

  // --- constructor ---
  public LabelRepository(Application application) {
    LabelDB db;
    final Class labelDBClass = LabelDB.class;

    //noinspection SynchronizationOnLocalVariableOrMethodParameter
    synchronized (labelDBClass) {
      // The class lock makes sure only one database is built when several repositories are created
      // at once.
      if (LabelDB.INSTANCE == null) {
        y_2 builder = Room.databaseBuilder(application, labelDBClass, "label_db");
        builder.j = true;
        // Migrations are registered before b() builds the database.
        builder.a(LabelDB.MIGRATIONS);
        LabelDB.INSTANCE = (LabelDB) builder.b();
      }
      db = LabelDB.INSTANCE;
    }
    this.dao = db.getLabelDao();
  }

  // --- insert ---
  public final void insert(ItemTag data) {
    LabelDaoImpl dao = this.dao;
    ((A_2) dao.database).b();
    ((A_2) dao.database).c();
    // o() runs only if H returns normally, and f() runs either way.
    try {
      ((e_2) dao.insertAdapter).H(data);
      ((A_2) dao.database).o();
    } finally {
      ((A_2) dao.database).f();
    }
  }

  // --- get label ---
  public final G_2 getAllLabelsLive() {
    LabelDaoImpl dao = this.dao;
    E_2 query = E_2.g(0, "select * from WellelixLabel order by id desc");
    // The live result is tied to the WellelixLabel table by name.
    return ((A_2) dao.database).e.b(new String[]{"WellelixLabel"}, new LabelQueryCallable(dao, query, 11));
  }

  /**
   * Runs on the calling thread and returns the highest id first.
   */
  public final ArrayList getAllLabels() {
    LabelDaoImpl dao = this.dao;
    E_2 query = E_2.g(0, "select * from WellelixLabel order by id desc");
    ((A_2) dao.database).b();
    Cursor cursor = e1.a_2.k((A_2) dao.database, query, false);
    ArrayList list;
    try {
      int labelTextIndex = d7.a_2.i(cursor, "labelText");
      int labelColorIndex = d7.a_2.i(cursor, "labelColor");
      int labelIconIndex = d7.a_2.i(cursor, "labelIcon");
      int idIndex = d7.a_2.i(cursor, "id");
      // An empty table gives an empty list, never null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Label label = new Label();
        // labelText is the only column read as nullable.
        label.setLabelText(cursor.isNull(labelTextIndex) ? null : cursor.getString(labelTextIndex));
        label.setLabelColor(cursor.getInt(labelColorIndex));
        label.setLabelIcon(cursor.getInt(labelIconIndex));
        label.setId(cursor.getInt(idIndex));
        list.add(label);
      }
    } finally {
      // Runs even if reading throws, so both the cursor and the query are released.
      cursor.close();
      query.s();
    }
    return list;
  }
}
