/*
 * Implements LabelDB for Room. It builds the SQLite open helper from the given configuration and
 * tracks changes to the WellelixLabel table. It declares no type converters and no
 * auto-migrations, and it lazily creates one LabelDaoImpl bound to this database.
 */
package it.wellelix.core.db.label;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.OpenHelperDelegate;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDB_Impl extends LabelDB {
  // Volatile, so a thread that skips the lock in getLabelDao still sees a dao fully assigned by
  // another thread.
  public volatile LabelDaoImpl _labelDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the delegate and the two fixed strings, and it becomes the callback the
    // SQLite helper uses when the database file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 2, 2), "0d77063f1e6681bf672b3c0f0e553192", "5be5486e9e84892753cf0c8d9bb0f613");
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
    // The helper class comes from the factory in the configuration, so this method only assembles
    // the settings it is created with.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views are declared, and WellelixLabel is the only table name passed on.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WellelixLabel");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Only the DAO is listed, with an empty list, so Room has no converters to supply for it.
    _typeConvertersMap.put(LabelDaoImpl.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final LabelDaoImpl getLabelDao() {
    // Double-checked creation: the unlocked read is the fast path, and the second null check under
    // the lock stops two racing threads from each building a dao.
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDaoImpl(this);
        }
        return _labelDao;
      }
    }
  }
}
