/*
 * Applies one upgrade step, chosen by kind, when the database moves between the two versions given
 * to Migration. Each step only appends columns with ALTER TABLE ADD COLUMN.
 */
package schema;

import android.database.sqlite.SQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The schema steps, by kind: 1 (19 to 20) labels and the archived flag, 2 (20 to 21) the alarm
 * time, 3 (21 to 22) the server id and last sync, 4 (22 to 23) the Drive file id and author,
 * 5 (labels 1 to 2) the label icon. Rows are kept; new columns start empty or 0.
 */
public class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // Any kind outside 1 to 4, not just 5, runs the label table step. Running a step twice
        // fails, because SQLite rejects a column name that already exists.
        switch (kind) {
            case 1:
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `labels` TEXT");
                // SQLite adds a NOT NULL column only when it has a non-null default, so existing
                // rows receive 0.
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `isArchived` INTEGER NOT NULL DEFAULT 0");
                break;
            case 2:
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `alarmTime` INTEGER NOT NULL DEFAULT 0");
                break;
            case 3:
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `wellelix_id` TEXT");
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `last_sync` INTEGER NOT NULL DEFAULT 0");
                break;
            case 4:
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `drive_file_id` TEXT");
                db.execSQL("ALTER TABLE `Ruppu` ADD COLUMN `author` TEXT");
                break;
            default:
                db.execSQL("ALTER TABLE `WellelixLabel` ADD COLUMN `labelIcon` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
