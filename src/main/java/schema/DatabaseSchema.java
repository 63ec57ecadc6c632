/*
 * Creates or drops the single table of one database, chosen by kind: kind 2 means the label table
 * and any other value the item table. The DEFAULT 0 clauses on columns that SchemaMigration adds
 * repeat the defaults its ALTER statements use, so created tables and upgraded tables agree.
 */
package schema;

import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomOpenHelper;

/**
 * The schema of the app's databases at their current version. Kind 1 is the item database
 * (table Ruppu, version 23), kind 2 the label database (table WellelixLabel, version 2).
 */
public class DatabaseSchema extends RoomOpenHelper.Delegate {
    /**
     * IF NOT EXISTS leaves an existing table untouched, so a repeated create call does not fail.
     */
    public static final String CREATE_RUPPU = "CREATE TABLE IF NOT EXISTS `Ruppu` ("
            + "`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wellelix_id` TEXT, "
            + "`last_sync` INTEGER NOT NULL DEFAULT 0, `notificationTitle` TEXT, `notificationText` TEXT, "
            + "`notificationImage` TEXT, `isActive` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, "
            + "`notificationLink` TEXT, `notificationList` TEXT, `notificationApps` TEXT, "
            + "`timeStamp` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `labels` TEXT, "
            + "`isArchived` INTEGER NOT NULL DEFAULT 0, `alarmTime` INTEGER NOT NULL DEFAULT 0, "
            + "`drive_file_id` TEXT, `author` TEXT)";
    public static final String CREATE_LABEL = "CREATE TABLE IF NOT EXISTS `WellelixLabel` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelText` TEXT, "
            + "`labelColor` INTEGER NOT NULL, `labelIcon` INTEGER NOT NULL DEFAULT 0)";

    public final Object database;
    public final int kind;

    /**
     * version goes to the Room delegate; kind picks the table in both methods below.
     */
    public DatabaseSchema(Object database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL(kind == 2 ? CREATE_LABEL : CREATE_RUPPU);
    }

    @Override
    public void dropAllTables(SQLiteDatabase db) {
        // Drops the same table that createAllTables would create for this kind.
        db.execSQL(kind == 2 ? "DROP TABLE IF EXISTS `WellelixLabel`" : "DROP TABLE IF EXISTS `Ruppu`");
    }
}
