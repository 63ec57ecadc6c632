package it.wellelix.core.db.item;

import C0.f_2;

import L0.z_2;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.D_2;
import y0.n_2;

public final class WellelixDB_Impl extends WellelixDB {
  public volatile WellelixDao _wellelixDao;

  @Override
  public final n_2 d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    return new n_2(this, _shadowTablesMap, _viewTables, "Ruppu");
  }

  @Override
  public final f_2 e(final y0.c_2 config) {
    // The version 23 here matches the target of the last migration in WellelixDB. Keep the two in
    // step when adding a migration.
    final D_2 _openCallback = new D_2(config, new z_2(this, 23, 1), "e791465e72ffdd6abccfc74690ddc624", "97315071f74b2717cbfbb019375d75fc");
    final Context _context = config.a;
    final C0.d_2 _sqliteConfig = new C0.d_2(_context, config.b, _openCallback, false, false);
    final f_2 _helper = config.c.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // Empty: no auto-migrations are declared here.
    return Arrays.asList(new z0.a_2[0]);
  }

  @Override
  public final Set i() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map j() {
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
        _newDao.second = new T0.b_2(_newDao, this, 7);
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
