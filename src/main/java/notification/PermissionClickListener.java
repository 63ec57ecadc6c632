/*
 * Asks again for one permission after its rationale was shown, choosing which by kind;
 * PermissionHelper sends the request, and the activity receives the answer under request code 1 or
 * 3.
 */
package notification;

import android.Manifest;
import android.view.View;

import it.wellelix.core.utils.PermissionActivity;
import permission.PermissionHelper;

/**
 * PermissionActivity's button after a rationale: kinds 0 and 2 ask again for CALL_PHONE (request 1), kinds 1 and 3
 * for READ_EXTERNAL_STORAGE (request 3); the answers come back to onRequestPermissionsResult.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionClickListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 2 ask for CALL_PHONE; every other kind, not just 1 and 3, falls through to
        // the storage request.
        if (kind == 0 || kind == 2) {
            PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
        }
    }
}
