// Stand-in for androidx.core.content.ContextCompat (lock and no-backup directory).
package compat;

import android.content.Context;

import java.io.File;

public final class ContextHelper {
    public static final Object lock = new Object();

    private ContextHelper() {}

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
