// Stand-in for androidx.room.RoomSQLiteQuery (generated name y0.E_2): SQL with its bound arguments.
package y0;

public final class E_2 {
    public final String sql;
    public final Object[] args;

    private E_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** A query with room for argCount arguments. */
    public static E_2 g(int argCount, String sql) { return new E_2(sql, argCount); }

    /** Binds text to the 1-based index. */
    public void k(int index, String value) { args[index - 1] = value; }

    /** Binds a number to the 1-based index. */
    public void h(int index, long value) { args[index - 1] = value; }

    /** Releases the query. */
    public void s() {}

    public String[] stringArgs() {
        if (args.length == 0) return null;
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) out[i] = args[i] == null ? null : String.valueOf(args[i]);
        return out;
    }
}
