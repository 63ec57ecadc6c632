// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (generated name C0.d_2).
package C0;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final String name;
    public final y0.D_2 callback;

    public d_2(Context context, String name, y0.D_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
