// Stand-in for androidx.room.RoomSQLiteQuery under the name app.db.SqlQuery (wraps y0.E_2).
package app.db;

public final class SqlQuery {
    public final y0.E_2 query;

    private SqlQuery(y0.E_2 query) { this.query = query; }

    public static SqlQuery acquire(int argCount, String sql) { return new SqlQuery(y0.E_2.g(argCount, sql)); }

    public void bindString(int index, String value) { query.k(index, value); }

    public void release() { query.s(); }
}
