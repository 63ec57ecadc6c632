// Stand-in for androidx.room.RoomSQLiteQuery: SQL with its bound arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** A query with room for argCount arguments. */
    public static RoomSQLiteQuery acquire(String sql, int argCount) { return new RoomSQLiteQuery(sql, argCount); }

    /** Binds text to the 1-based index. */
    public void bindString(int index, String value) { args[index - 1] = value; }

    /** Binds a number to the 1-based index. */
    public void bindLong(int index, long value) { args[index - 1] = value; }

    /** Releases the query. */
    public void release() {}

    /**
     * Every argument reaches SQLite as text through rawQuery, whereas Room binds a long as an
     * integer.
     */
    public String[] stringArgs() {
        if (args.length == 0) return null;
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) out[i] = args[i] == null ? null : String.valueOf(args[i]);
        return out;
    }
}
