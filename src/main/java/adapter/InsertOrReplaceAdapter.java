/*
 * A Room insertion adapter that writes either an item row or a label row with INSERT OR REPLACE,
 * chosen by kind. Room compiles the statement from createQuery and then calls bind for each
 * entity. Because bind fills the placeholders by position, the two methods must agree on column
 * order. Checklist, app and label fields are turned into text by helper serializers before they
 * are bound.
 */
package adapter;

import android.database.sqlite.SQLiteStatement;

import app.map.tile.CommonUtils;
import app.util.ItemUtils;

import model.ItemTag;
import model.Label;
import model.Ruppu;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.util.ChecklistJson;

/**
 * Insert-or-replace of one row: kind 7 an item into Ruppu, kind 8 a label into WellelixLabel. An
 * id of 0 makes a new row; any other id replaces that row.
 */
public class InsertOrReplaceAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public InsertOrReplaceAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind other than 8 falls through to the item table. nullif(?, 0) turns a bound id of
        // 0 into NULL so SQLite assigns a new rowid: id 0 inserts a new row, while id 42 replaces
        // row 42.
        if (kind == 8) {
            return "INSERT OR REPLACE INTO `WellelixLabel` (`labelText`,`labelColor`,`labelIcon`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }
        return "INSERT OR REPLACE INTO `Ruppu` (`notificationId`,`wellelix_id`,`last_sync`,`notificationTitle`,"
                + "`notificationText`,`notificationImage`,`isActive`,`notificationType`,`notificationLink`,"
                + "`notificationList`,`notificationApps`,`timeStamp`,`lastModified`,`labels`,`isArchived`,"
                + "`alarmTime`,`drive_file_id`,`author`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds a text column and maps a null value to SQL NULL, because bindString does not accept
     * null.
     */
    private static void text(SQLiteStatement s, int index, String value) {
        if (value == null) s.bindNull(index);
        else s.bindString(index, value);
    }

    @Override
    public void bind(SQLiteStatement s, Object entity) {
        // For label rows, the four bound values follow the column order of the kind 8 query.
        if (kind == 8) {
            ItemTag label = (ItemTag) entity;
            text(s, 1, label.getLabel());
            s.bindLong(2, label.getFlags());
            s.bindLong(3, label.getKind());
            // An ItemTag that is not a Label has no id, so 0 is bound and nullif makes the row
            // new.
            s.bindLong(4, label instanceof Label ? ((Label) label).getId() : 0);
            return;
        }
        // For item rows, indices 1 to 18 follow the Ruppu column list in createQuery, so adding a
        // column means changing both places.
        Ruppu item = (Ruppu) entity;
        s.bindLong(1, item.getNotificationId());
        text(s, 2, item.getWellelixId());
        s.bindLong(3, item.getLastSync());
        text(s, 4, item.getNotificationTitle());
        text(s, 5, item.getNotificationText());
        text(s, 6, item.getNotificationImage());
        // Booleans are stored as the integers 1 or 0.
        s.bindLong(7, item.isActive() ? 1 : 0);
        s.bindLong(8, item.getNotificationType());
        text(s, 9, item.getNotificationLink());
        // The checklist, the app list and the labels are stored as serialized text produced by
        // their helpers.
        text(s, 10, ChecklistJson.serialize(item.getNotificationList()));
        text(s, 11, ItemUtils.serializeApps(item.getNotificationApps()));
        s.bindLong(12, item.getTimeStamp());
        s.bindLong(13, item.getLastModified());
        text(s, 14, CommonUtils.serializeLabels(item.getLabels()));
        s.bindLong(15, item.isArchived() ? 1 : 0);
        s.bindLong(16, item.getAlarmTime());
        text(s, 17, item.getDriveFileId());
        text(s, 18, item.getAuthor());
    }
}
