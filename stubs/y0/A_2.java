// Stand-in for androidx.room.RoomDatabase (generated name y0.A_2): owns the open helper, transactions and the invalidation tracker.
package y0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class A_2 {
    /** The invalidation tracker. */
    public n_2 e;
    public C0.f_2 helper;
    public c_2 configuration;

    public abstract n_2 d();

    public abstract C0.f_2 e(c_2 configuration);

    public List g(LinkedHashMap autoMigrationSpecs) { return new ArrayList(); }

    public abstract Set i();

    public abstract Map j();

    /** Called once by the builder. */
    public void init(c_2 configuration) {
        this.configuration = configuration;
        this.helper = e(configuration);
        this.e = d();
    }

    public SQLiteDatabase db() { return helper.getWritableDatabase(); }

    /** Main-thread check: queries on the main thread are allowed here. */
    public void b() {}

    public void c() { db().beginTransaction(); }

    public void o() { db().setTransactionSuccessful(); }

    public void f() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) e.a();
    }

    /** Tells the observers that a write happened, unless a transaction is still open (it tells at its end). */
    public void changed() {
        if (!db().inTransaction()) e.a();
    }

    public Cursor query(E_2 query) { return db().rawQuery(query.sql, query.stringArgs()); }

    public void close() { if (helper != null) helper.close(); }
}
