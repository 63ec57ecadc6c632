/*
 * canAsk is fixed when the listener is built, so each button is bound to one outcome: a fresh
 * permission request or the app's settings page. Any kind other than 0 takes the camera branch.
 * Request codes 5 and 10 send the system's answer to each screen's onRequestPermissionsResult.
 * Settings open through each screen's own launcher, whose callback runs the check again on return.
 */
package creation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.create.CreateQrActivity;
import androidx.core.app.ActivityCompat;

/**
 * The permission banner's button: kind 0 for location, kind 1 for the camera. While the system may
 * still ask (rationale), the permission is requested again; otherwise the app's settings open and
 * the screen rechecks when they close.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Captured when the banner is built, so it is not re-read at the time of the click.
     */
    public final boolean canAsk;
    public final int kind;

    public PermissionClickListener(Object activity, boolean canAsk, int kind) {
        this.activity = activity;
        this.canAsk = canAsk;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            CreateLocationActivity a = (CreateLocationActivity) activity;
            if (canAsk) ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5);
            else a.permissionLauncher.s(settings(a));
        } else {
            CreateQrActivity a = (CreateQrActivity) activity;
            if (canAsk) ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 10);
            else a.requestPermissionLauncher.s(settings(a));
        }
    }

    private static Intent settings(android.app.Activity a) {
        // Opens this app's details page through a package: URI built from the activity's package
        // name.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", a.getPackageName(), null));
    }
}
