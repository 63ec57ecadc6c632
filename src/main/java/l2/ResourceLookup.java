package l2;

import android.content.Context;

/** Reports the local and the remote version of a named module (0 when absent). */
public interface ResourceLookup {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean forceStaging);
}
