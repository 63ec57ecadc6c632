package it.wellelix.core.db.label;

import C0.f_2;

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

import y0.D_2;
import y0.n_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDB_Impl extends LabelDB {
  public volatile LabelDaoImpl _labelDao;

  @Override
  public final f_2 e(final y0.c_2 configuration) {
    // The two version numbers and two hash strings are passed through unchanged to the open
    // callback.
    final D_2 _openCallback = new D_2(configuration, new OpenHelperDelegate(this, 2, 2), "0d77063f1e6681bf672b3c0f0e553192", "5be5486e9e84892753cf0c8d9bb0f613");
    final Context context = configuration.a;
    final C0.d_2 _sqliteConfig = new C0.d_2(context, configuration.b, _openCallback, false, false);
    final f_2 _helper = configuration.c.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public final n_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views are declared, and WellelixLabel is the only table name passed on.
    return new n_2(this, _shadowTablesMap, _viewTables, "WellelixLabel");
  }

  @Override
  public final Map j() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // The DAO has no type converters, so it maps to an empty list.
    _typeConvertersMap.put(LabelDaoImpl.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set i() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // The array is empty, so no auto-migrations are ever returned.
    final List _autoMigrations = Arrays.asList(new z0.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public final LabelDaoImpl getLabelDao() {
    // Double-checked locking. The field is volatile, so other threads see a DAO that was fully
    // built. The second null check under the lock stops two racing threads from each building one.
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
