// Stand-in for androidx.room.DatabaseConfiguration (generated name y0.c_2).
package y0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final Context a;
    public final String b;
    public final C0.f_2.Factory c;
    public final List<z0.a_2> migrations;
    public final boolean allowMainThreadQueries;
    public final boolean destructiveFallback;

    public c_2(Context a, String b, C0.f_2.Factory c, List<z0.a_2> migrations, boolean allowMainThreadQueries, boolean destructiveFallback) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.destructiveFallback = destructiveFallback;
    }

    /** The chain of migrations from one version to another, or null when there is none. */
    public List<z0.a_2> path(int from, int to) {
        List<z0.a_2> path = new ArrayList<>();
        int at = from;
        while (at < to) {
            z0.a_2 best = null;
            for (z0.a_2 m : migrations) {
                if (m.startVersion == at && m.endVersion <= to && (best == null || m.endVersion > best.endVersion)) best = m;
            }
            if (best == null) return null;
            path.add(best);
            at = best.endVersion;
        }
        return at == to ? path : null;
    }
}
