// Stand-in for Play services' com.google.android.gms.dynamite.DynamiteModule: module versions (no dynamically loaded
// modules exist in this app, so both are 0) and the policy that chooses between the local and the remote version.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static int getLocalVersion(Context context, String name) {
        // Always 0. Play services reads the module's bundled descriptor version.
        return 0;
    }

    public static int getRemoteVersion(Context context, String name, boolean forceStaging) {
        // Always 0. Play services queries the installed Play services.
        return 0;
    }

    /** Chooses between the local and the remote module version. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String name, IVersions versions);

        /** Reports the local and the remote version of a named module (0 when absent). */
        interface IVersions {
            int getLocalVersion(Context context, String name);

            int getRemoteVersion(Context context, String name, boolean forceStaging);
        }

        /** Versions found and the side chosen: -1 local, 1 remote, 0 none. */
        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
