/*
 * Opens one shared SQLite database for map tiles under the temp directory, creating the folder and
 * the tiles table on first use. getDatabase is synchronized so concurrent callers share a single
 * handle.
 */
package app.map.tile;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

/** The map tile cache database (table tiles: key, provider, tile, expires). */
public final class TileCache {
    public static File databaseFile = new File(System.getProperty("java.io.tmpdir"), "osmdroid/cache.db");
    private static SQLiteDatabase database;

    private TileCache() {}

    public static synchronized SQLiteDatabase getDatabase() {
        // The handle is reopened when the cached one was closed elsewhere.
        if (database != null && database.isOpen()) return database;
        try {
            File dir = databaseFile.getParentFile();
            if (dir != null) dir.mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
            // The composite key stores one row per tile index per provider.
            database.execSQL("CREATE TABLE IF NOT EXISTS tiles (key INTEGER, provider TEXT, tile BLOB, expires INTEGER, PRIMARY KEY (key, provider));");
        } catch (SQLiteException e) {
            logException(e);
            // Clearing the field makes this call return null and lets the next call try opening
            // again.
            database = null;
        }
        return database;
    }

    public static void logException(Exception e) {
        Log.w("TileCache", "Tile cache error", e);
    }
}
