package it.wellelix.core.db.item;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import m.d_2;

import model.Ruppu;

import y0.A_2;
import y0.E_2;
import y0.G_2;
import y0.e_2;
import y0.y_2;

/** The items of table Ruppu: the shared WellelixDB and the queries the screens, services and workers use. */
public class WellelixRepository {
    static final String ALL = "select * from Ruppu order by notificationId desc";
    static final String ACTIVE = "select * from Ruppu where isArchived = 0 order by notificationId desc";
    static final String ARCHIVED = "select * from Ruppu where isArchived = 1 order by notificationId desc";

    public final WellelixDao dao;

    public WellelixRepository(Application application) {
        this.dao = database(application).getWellelixDao();
    }

    /** The shared database, made from the application context on first use. */
    public static WellelixDB database(Context context) {
        synchronized (WellelixDB.class) {
            if (WellelixDB.INSTANCE == null) {
                y_2 builder = new y_2(context, WellelixDB.class, "wellelix_db");
                builder.j = true;
                builder.a(WellelixDB.MIGRATION_19_20, WellelixDB.MIGRATION_20_21, WellelixDB.MIGRATION_21_22, WellelixDB.MIGRATION_22_23);
                WellelixDB.INSTANCE = (WellelixDB) builder.b();
            }
            return WellelixDB.INSTANCE;
        }
    }

    private A_2 db() { return (A_2) dao.first; }

    private ArrayList<Ruppu> list(String sql, Object... args) {
        E_2 query = E_2.g(args.length, sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) query.h(i + 1, ((Number) args[i]).longValue());
            else query.k(i + 1, (String) args[i]);
        }
        db().b();
        try {
            return new WellelixQueryCallable(dao, query, 1).call();
        } finally {
            query.s();
        }
    }

    private G_2 live(String sql) {
        return db().e.b(new String[]{"Ruppu"}, new WellelixQueryCallable(dao, E_2.g(0, sql), 0));
    }

    public ArrayList<Ruppu> getAll() { return list(ALL); }

    /** Items not archived. */
    public ArrayList<Ruppu> getActive() { return list(ACTIVE); }

    public ArrayList<Ruppu> getArchived() { return list(ARCHIVED); }

    /** Items not yet on the server. */
    public ArrayList<Ruppu> getPending() {
        return list("select * from Ruppu where wellelix_id is null or wellelix_id = '' order by notificationId desc");
    }

    public Ruppu getById(int id) {
        ArrayList<Ruppu> found = list("select * from Ruppu where notificationId = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    public Ruppu findById(int id) { return getById(id); }

    public Ruppu getByServerId(String wellelixId) {
        ArrayList<Ruppu> found = list("select * from Ruppu where wellelix_id = ?", wellelixId);
        return found.isEmpty() ? null : found.get(0);
    }

    public G_2 observeActive() { return live(ACTIVE); }

    public G_2 observeArchived() { return live(ARCHIVED); }

    public G_2 getItems() { return live(ALL); }

    public G_2 getLiveItems() { return live(ALL); }

    /** Stores the item (a new row when its id is 0, else replacing its row); returns its id and sets it on the item. */
    public long insert(Ruppu item) {
        A_2 db = db();
        db.b();
        db.c();
        try {
            long id = ((e_2) dao.second).H(item);
            db.o();
            if (id > 0) item.setNotificationId((int) id);
            return id;
        } finally {
            db.f();
        }
    }

    public long save(Ruppu item) { return insert(item); }

    public void insertAll(List<Ruppu> items) {
        A_2 db = db();
        db.c();
        try {
            for (Ruppu item : items) {
                long id = ((e_2) dao.second).H(item);
                if (id > 0) item.setNotificationId((int) id);
            }
            db.o();
        } finally {
            db.f();
        }
    }

    public void deleteById(int id) { ((d_2) dao.fourth).u(id); }

    public void delete(Ruppu item) { deleteById(item.getId()); }

    public void clear() { ((d_2) dao.third).u(); }
}
