/*
 * Runs a Room query against the database held in the DAO's first field and maps each cursor row to
 * a Ruppu, returning the items in cursor order. Column positions are looked up once by name before
 * the loop. Nullable text columns are read behind null checks, integer flags become booleans, and
 * the list, app and label columns pass through parsers before they are set. The cursor is closed
 * whether mapping ends or fails, and the query object is released when this callable is finalized.
 */
package it.wellelix.core.db.item;

import android.database.Cursor;

import app.map.tile.s_2;
import app.util.ItemUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Ruppu;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.util.ChecklistJson;

public final class WellelixQueryCallable implements Callable<ArrayList<Ruppu>> {
  /**
   * Selects a branch in call and finalize, but every branch does the same work, so any value
   * behaves the same.
   */
  public final int mode;

  public final WellelixDao wellelixDao;

  /**
   * finalize releases this query, so it belongs to this callable once it is passed in.
   */
  public final RoomSQLiteQuery _statement;

  public WellelixQueryCallable(WellelixDao wellelixDao, RoomSQLiteQuery _statement, int mode) {
    this.mode = mode;
    this.wellelixDao = wellelixDao;
    this._statement = _statement;
  }

  public final ArrayList<Ruppu> query() {
    // The DAO's first field must hold the RoomDatabase, as WellelixDB_Impl sets it; any other
    // value throws ClassCastException.
    final Cursor _cursor = DBUtil.query((RoomDatabase) wellelixDao.first, _statement, false);
    try {
      // Each lookup throws IllegalArgumentException when the result lacks that column, so the
      // SELECT must return all eighteen columns under these exact names.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfWellelixId = CursorUtil.getColumnIndexOrThrow(_cursor, "wellelix_id");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTitle");
      final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationText");
      final int _cursorIndexOfNotificationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationImage");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLink");
      final int _cursorIndexOfNotificationList = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationList");
      final int _cursorIndexOfNotificationApps = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationApps");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      // The list is sized to the row count, so it does not grow while rows are added. A query with
      // no rows returns an empty list.
      final ArrayList<Ruppu> _result = new ArrayList<Ruppu>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpNotificationTitle;
        // Each text column is read only when it is not NULL and is left null otherwise.
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final String _tmpNotificationText;
        if (_cursor.isNull(_cursorIndexOfNotificationText)) {
          _tmpNotificationText = null;
        } else {
          _tmpNotificationText = _cursor.getString(_cursorIndexOfNotificationText);
        }
        final String _tmpNotificationImage;
        if (_cursor.isNull(_cursorIndexOfNotificationImage)) {
          _tmpNotificationImage = null;
        } else {
          _tmpNotificationImage = _cursor.getString(_cursorIndexOfNotificationImage);
        }
        // Title, text and image go through the constructor, and every other column is applied
        // afterwards through setters.
        final Ruppu _item = new Ruppu(_tmpNotificationTitle,_tmpNotificationText,_tmpNotificationImage);
        // Numeric columns have no null check, so their values come straight from getInt or
        // getLong.
        _item.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
        final String _tmpWellelix_id;
        if (_cursor.isNull(_cursorIndexOfWellelixId)) {
          _tmpWellelix_id = null;
        } else {
          _tmpWellelix_id = _cursor.getString(_cursorIndexOfWellelixId);
        }
        _item.setWellelixId(_tmpWellelix_id);
        _item.setLastSync(_cursor.getLong(_cursorIndexOfLastSync));
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero stored value counts as true, so 1 and 2 both mean active and only 0 means
        // inactive.
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        _item.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
        final String _tmpNotificationLink;
        if (_cursor.isNull(_cursorIndexOfNotificationLink)) {
          _tmpNotificationLink = null;
        } else {
          _tmpNotificationLink = _cursor.getString(_cursorIndexOfNotificationLink);
        }
        _item.setNotificationLink(_tmpNotificationLink);
        final String _tmpNotificationList;
        if (_cursor.isNull(_cursorIndexOfNotificationList)) {
          _tmpNotificationList = null;
        } else {
          _tmpNotificationList = _cursor.getString(_cursorIndexOfNotificationList);
        }
        // The raw string, which may be null, goes to ChecklistJson.parse, and the parsed value is
        // stored instead of the text.
        _item.setNotificationList(ChecklistJson.parse(_tmpNotificationList));
        final String _tmpNotificationApps;
        if (_cursor.isNull(_cursorIndexOfNotificationApps)) {
          _tmpNotificationApps = null;
        } else {
          _tmpNotificationApps = _cursor.getString(_cursorIndexOfNotificationApps);
        }
        // The apps text is likewise parsed by ItemUtils.parseApps before it is set, with null
        // passed through.
        _item.setNotificationApps(ItemUtils.parseApps(_tmpNotificationApps));
        _item.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        _item.setLastModified(_cursor.getLong(_cursorIndexOfLastModified));
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        // The labels text, including null, goes through s_2.k before it is set.
        _item.setLabels(s_2.k(_tmpLabels));
        final boolean _tmpIsArchived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_1 != 0;
        _item.setArchived(_tmpIsArchived);
        _item.setAlarmTime(_cursor.getLong(_cursorIndexOfAlarmTime));
        final String _tmpDriveFileId;
        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
          _tmpDriveFileId = null;
        } else {
          _tmpDriveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
        }
        _item.setDriveFileId(_tmpDriveFileId);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        // Rows are appended in cursor order, so the list keeps the query's ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, including a failed column lookup, so the cursor is
      // always closed.
      _cursor.close();
    }
  }

  @Override
  public final ArrayList<Ruppu> call() {
    switch (mode) {
      case 0:
        return query();
      case 1:
        return query();
      default:
        return query();
    }
  }

  /**
   * Runs when the garbage collector finalizes this callable and releases the query in every mode,
   * so the callable must stay reachable while its query may still run.
   */
  @Override
  public final void finalize() {
    switch (mode) {
      case 0:
        _statement.release();
        return;
      case 1:
        _statement.release();
        return;
      default:
        _statement.release();
        return;
    }
  }
}
