// Stand-in for androidx.activity.result.contract.ActivityResultContract: a(context, input) the intent to start, c(resultCode, data) the result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    /** The intent that starts the request for the given input. */
    public abstract Intent a(Context context, Object input);

    /** The result handed to the callback. */
    public abstract Object c(int resultCode, Intent data);
}
