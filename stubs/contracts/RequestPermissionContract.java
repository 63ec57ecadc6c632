// Stand-in for androidx ActivityResultContracts.RequestPermission (kind 0) / RequestMultiplePermissions.
// The no-arg form (EditAppListActivity's picker launcher, which ActionHandler launches with an Intent)
// starts that Intent for a result, as its twin CreateAppListActivity's StartActivityForResult does.
package contracts;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class RequestPermissionContract extends ActivityResultContract {
    public final int kind;
    private final ActivityResultContract permissions;

    public RequestPermissionContract() {
        this(-1);
    }

    public RequestPermissionContract(int kind) {
        this.kind = kind;
        this.permissions = kind == 0 ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.RequestMultiplePermissions();
    }

    @Override
    public Intent a(Context context, Object input) {
        // An Intent input is launched as it is, which neither library permission contract does.
        return input instanceof Intent ? (Intent) input : permissions.a(context, input);
    }

    @Override
    public Object c(int resultCode, Intent data) {
        // The no-arg form gives an ActivityResult when no grant results come back, not a parsed
        // permission result.
        return kind < 0 && (data == null || !data.hasExtra(EXTRA_GRANT_RESULTS)) ? new ActivityResult(resultCode, data) : permissions.c(resultCode, data);
    }
}
