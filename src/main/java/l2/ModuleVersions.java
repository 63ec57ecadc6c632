package l2;

import android.content.Context;

/** Module versions: no dynamically loaded modules exist in this app, so both are 0. */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int getLocalVersion(Context context, String name) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String name, boolean forceStaging) {
        return 0;
    }
}
