/*
 * Routes a click to one of three screens, chosen by mode: 0 casts the held activity to
 * CreateImageActivity, 1 to CreateQrActivity, and any other value to ShareActivity, so the
 * activity passed in must match the mode or the cast fails. The two flags then pick the action.
 * Only the pair (first true, second false) asks for storage access. Every other pair takes the
 * fallback, which is app settings for the create screens and an all-files access request for the
 * share screen.
 */
package app.create;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.base.BaseActivity;

import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.create.CreateQrActivity;
import it.wellelix.ui.share.ShareActivity;
import androidx.core.app.ActivityCompat;

/**
 * Chooses between the settings screen and a storage permission request.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Read together with useSecondAction as a small decision table on every click; both flags are
     * fixed at construction.
     */
    public final boolean useFirstAction;
    public final boolean useSecondAction;
    public final int mode;
    public final BaseActivity activity;

    public ActionClickListener(BaseActivity activity, boolean useFirstAction, boolean useSecondAction, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.useFirstAction = useFirstAction;
        this.useSecondAction = useSecondAction;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0 -> {

                final boolean useFirstAction = this.useFirstAction;
                final boolean useSecondAction = this.useSecondAction;

                CreateImageActivity activity = (CreateImageActivity) this.activity;

                if (useFirstAction) {
                    if (useSecondAction) activity.openAppSettings();
                    else
                        activity.requestStoragePermission();
                } else {
                    activity.openAppSettings();
                }
            }
            case 1 -> {

                final boolean useFirstAction = this.useFirstAction;
                final boolean useSecondAction = this.useSecondAction;

                CreateQrActivity activity = (CreateQrActivity) this.activity;

                if (useFirstAction) {
                    if (useSecondAction)
                        activity.openAppSettings();
                    else {
                        // Below API 30 the legacy read and write storage permissions are requested
                        // at runtime, with the result delivered under request code 8; from API 30
                        // on, the screen's own storage prompt is shown instead.
                        if (Build.VERSION.SDK_INT < 30)
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 8);
                        else
                            activity.showStoragePrompt(true);
                    }
                } else {
                    activity.openAppSettings();
                }
            }
            default -> {

                final boolean useFirstAction = this.useFirstAction;
                final boolean useSecondAction = this.useSecondAction;

                ShareActivity activity = (ShareActivity) this.activity;

                // Same decision table as the other modes, but the fallback requests all-files
                // access rather than opening app settings.
                if (useFirstAction) {
                    if (useSecondAction)
                        activity.requestAllFilesAccess();
                    else
                        activity.requestStoragePermission();
                } else {
                    activity.requestAllFilesAccess();
                }
            }
        }
    }
}
