package it.wellelix.core.db.item;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import schema.DatabaseSchema;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import adapter.InsertOrReplaceAdapter;

public final class WellelixDB_Impl extends WellelixDB {
  public volatile WellelixDao _wellelixDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ruppu");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The version 23 here matches the target of the last migration in WellelixDB. Keep the two in
    // step when adding a migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchema(this, 23, 1), "e791465e72ffdd6abccfc74690ddc624", "97315071f74b2717cbfbb019375d75fc");
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // Empty: no auto-migrations are declared here.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // WellelixDao is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(WellelixDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final WellelixDao getWellelixDao() {
    // Double-checked locking: once the DAO is set, this path skips the lock. Because _wellelixDao is
    // volatile, other threads see the fully built DAO.
    if (_wellelixDao != null) {
      return _wellelixDao;
    }
    WellelixDao _dao;
    synchronized(this) {
      if(_wellelixDao == null) {
        WellelixDao _newDao = new WellelixDao();
        _newDao.first = this;
        _newDao.second = new InsertOrReplaceAdapter(_newDao, this, 7);
        _newDao.third = new WellelixDeleteStatement(this, 0);
        _newDao.fourth = new WellelixDeleteStatement(this, 1);
        // The DAO is published only after all four fields are set, so the unlocked path never
        // returns a half-built DAO.
        _wellelixDao = _newDao;
      }
      _dao = _wellelixDao;
    }
    return _dao;
  }
}
