// Stand-in for androidx.room.EntityInsertionAdapter under the name app.db.EntityAdapter (y0.e_2 with insert()).
package app.db;

public abstract class EntityAdapter extends y0.e_2 {
    public EntityAdapter(y0.A_2 database) { super(database); }

    public void insert(Object entity) { H(entity); }
}
