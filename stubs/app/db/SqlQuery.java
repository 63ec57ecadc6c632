// Stand-in for RoomSQLiteQuery under the name app.db.SqlQuery (wraps RoomSQLiteQuery).
package app.db;

import androidx.room.RoomSQLiteQuery;

public final class SqlQuery {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) { this.query = query; }

    /**
     * Count comes first here, reversed from RoomSQLiteQuery.acquire(sql, argCount).
     */
    public static SqlQuery acquire(int argCount, String sql) { return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount)); }

    public void bindString(int index, String value) { query.bindString(index, value); }

    public void release() { query.release(); }
}
