package l2;

import android.content.Context;

/** Chooses between the local and the remote module version. */
public interface ResourceComparator {
    ResourceResult select(Context context, String name, ResourceLookup lookup);
}
