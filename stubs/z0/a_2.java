// Stand-in for androidx.room.migration.Migration (generated name z0.a_2): moves a schema from one version to the next.
package z0;

import android.database.sqlite.SQLiteDatabase;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    public a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SQLiteDatabase db);
}
