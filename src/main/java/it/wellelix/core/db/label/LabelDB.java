/*
 * Declares the Room label database, the migration object LabelRepository registers, and the single
 * shared INSTANCE.
 */
package it.wellelix.core.db.label;

import schema.VersionRange;

import androidx.room.RoomDatabase;

abstract class LabelDB extends RoomDatabase {

  public static final VersionRange MIGRATIONS = new VersionRange(1, 2, 5);
  public static LabelDB INSTANCE;

  public LabelDB() {}

  public abstract LabelDaoImpl getLabelDao();
}
