package it.wellelix.core.db.item;

import schema.SchemaMigration;

import androidx.room.RoomDatabase;

abstract class WellelixDB extends RoomDatabase {

    /**
     * Nothing in this class assigns this shared instance, so it stays null until other code sets
     * it.
     */
    public static WellelixDB INSTANCE;

    /**
     * Migration from version 19 to 20.
     */
    public static final SchemaMigration MIGRATION_19_20 = new SchemaMigration(19, 20, 1);

    /**
     * Migration from version 20 to 21.
     */
    public static final SchemaMigration MIGRATION_20_21 = new SchemaMigration(20, 21, 2);

    /**
     * Migration from version 21 to 22.
     */
    public static final SchemaMigration MIGRATION_21_22 = new SchemaMigration(21, 22, 3);

    /**
     * Migration from version 22 to 23.
     */
    public static final SchemaMigration MIGRATION_22_23 = new SchemaMigration(22, 23, 4);

    public WellelixDB() {}

    /**
     * Returns the DAO for the Ruppu table.
     *
     * @return the Ruppu DAO
     */
    public abstract WellelixDao getWellelixDao();
}
