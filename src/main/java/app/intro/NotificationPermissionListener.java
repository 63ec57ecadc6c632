/*
 * Moves onboarding on after a refused notification permission. Only kind 0 results whose answer is
 * not true act; kind 1 results and grants are left to NotificationPermissionActivity, and its
 * permissionHandled flag makes the move happen once.
 */
package app.intro;

import android.content.Intent;

import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.NotificationPermissionActivity;
import androidx.activity.result.ActivityResultCallback;

/**
 * Results of the notification permission screen: kind 0 the permission answer, kind 1 the return
 * from the app's settings. A grant is picked up by onResume; a refusal still moves onboarding on to
 * the account screen, once.
 */
public final class NotificationPermissionListener implements ActivityResultCallback {
    public final NotificationPermissionActivity activity;
    public final int kind;

    public NotificationPermissionListener(NotificationPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void g(Object result) {
        if (kind != 0 || Boolean.TRUE.equals(result) || activity.permissionHandled) return;
        // Set before the next screen starts so a repeated result cannot open AccountActivity
        // twice.
        activity.permissionHandled = true;
        activity.startActivity(new Intent(activity, AccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        // Finishing takes this screen off the back stack.
        activity.finish();
    }
}
