// Stand-in for androidx ActivityResultContracts.RequestPermission (kind 0) / RequestMultiplePermissions.
// The no-arg form (EditAppListActivity's picker launcher, which ActionHandler launches with an Intent)
// starts that Intent for a result, as its twin CreateAppListActivity's g.c_2 does.
package contracts;

import android.content.Context;
import android.content.Intent;

public class RequestPermissionContract extends g.b_2 {
    public RequestPermissionContract() {
        super(-1);
    }

    public RequestPermissionContract(int kind) {
        super(kind);
    }

    @Override
    public Intent a(Context context, Object input) {
        return input instanceof Intent ? (Intent) input : super.a(context, input);
    }

    @Override
    public Object c(int resultCode, Intent data) {
        return kind < 0 && (data == null || !data.hasExtra(EXTRA_GRANT_RESULTS)) ? new result.ActivityResult(resultCode, data) : super.c(resultCode, data);
    }
}
