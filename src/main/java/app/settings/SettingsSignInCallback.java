/*
 * Serves two callbacks for SettingsBaseActivity: onActivityResult turns a Google sign-in result
 * into an updateAccount call, and onApplyWindowInsets pads the settings scroll view by the system
 * insets. onCreate registers it as the insets listener on the content view.
 */
package app.settings;

import tasks.Task;

import viewcompat.InsetsCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import api.SignInApiException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import androidx.activity.result.ActivityResult;
import result.ActivityResultCallback;

import it.wellelix.ui.settings.SettingsActivity;

import signin.GoogleSignInHelper;

public final class SettingsSignInCallback implements WindowInsetsListener, ActivityResultCallback {

    public final SettingsBaseActivity activity;

    public SettingsSignInCallback(SettingsBaseActivity activity){
        this.activity = activity;
    }

    /**
     * Results other than OK are ignored and leave the current account on screen. A failed sign-in
     * logs the status code and calls updateAccount(null), which clears the Drive image and the
     * author.
     */
    @Override
    public final void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        // -1 is RESULT_OK
        if (result.resultCode == -1) {
            Intent data = result.data;
            Task task = GoogleSignInHelper.getAccountFromIntent(data);
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(SignInApiException.class);
                activity.updateAccount(account);
            } catch (SignInApiException e) {
                Log.e("SIGN_IN", "signInResult:failed code = " + e.status.statusCode);
                activity.updateAccount(null);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsCompat is = insets.impl;

        // Top, left and right come from insets type 7, and bottom comes from type 2.
        int top = is.getInsets(7).top;
        int bottom = is.getInsets(2).bottom;
        int left = is.getInsets(7).left;
        int right = is.getInsets(7).right;

        SettingsActivity act = (SettingsActivity) activity;
        // With clip-to-padding off, scrolled content can still draw inside the padding; the insets
        // are returned unchanged.
        act.scrollView.setClipToPadding(false);
        act.scrollView.setPadding(left, top, right, bottom);

        return insets;
    }

}
