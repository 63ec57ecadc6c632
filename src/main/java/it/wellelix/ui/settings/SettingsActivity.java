/*
 * Settings screen on top of SettingsBaseActivity that holds row, text and image views and fills in
 * two display hooks: showStatus for a status line with an optional spinner, and setPremiumState
 * for the subscription banner, action row and titles. The instance initializer calls S with a
 * SettingsSignInCallback and a StartActivityForResult contract, so that runs at construction,
 * before any lifecycle method.
 */
package it.wellelix.ui.settings;

import app.settings.SettingsBaseActivity;
import app.settings.SettingsSignInCallback;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import it.wellelix.R;

import it.wellelix.core.app.WellelixApp;

public class SettingsActivity extends SettingsBaseActivity {

    public ViewGroup accountRow;
    public ViewGroup syncRow;
    public TextView syncText;
    public ViewGroup themeRow;
    public ViewGroup languageRow;
    public TextView languageText;
    public ViewGroup aboutRow;
    public ShapeableImageView avatar;
    public ViewGroup statusContainer;
    public TextView statusText;
    public CircularProgressIndicator progress;
    public ViewGroup actionRow;
    public TextView titleText;
    public TextView subtitleText;
    public TextView badgeText;
    public ViewGroup premiumBanner;

    // Views SettingsBaseActivity finds and binds.
    public ViewGroup scrollView, galleryContainer, tutorialContainer, policyContainer, changelogContainer;
    public ViewGroup subscriptionContainer, driveContainer, subscribePanel;
    public TextView galleryModeText, versionText, subscriptionStatusText, subscriptionInfoText, subscriptionPriceText, driveDescText;
    public ShapeableImageView driveImage;
    public CircularProgressIndicator driveProgress;

    {
        StartActivityForResult contract = new StartActivityForResult();
        S(new SettingsSignInCallback(this), contract);
    }

    @Override
    public final void showStatus(String msg, boolean loading) {
        statusText.setText(msg);
        // Passing false uses GONE, so the spinner also gives up its layout space.
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        TransitionManager.beginDelayedTransition(statusContainer);
    }

    @Override
    public final void setPremiumState(boolean subbed) {
        // The banner changes only when prefs reports a subscription; otherwise only the action
        // row, badge and titles are touched.
        if (prefs.isSubscribed()) {
            if (subbed) {
                premiumBanner.setVisibility(View.GONE);
            } else {
                // When not subbed, the banner shows only while WellelixApp.isInForeground is true.
                premiumBanner.setVisibility(
                        WellelixApp.isInForeground ? View.VISIBLE : View.GONE
                );
            }
            // The fade to full opacity starts after 300 ms, whichever visibility was chosen.
            premiumBanner.animate().setStartDelay(300L).alpha(1.0f);
            TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView());
        }

        Log.e("SettingsActivity", "userStatus: subbed = " + subbed);

        actionRow.setEnabled(!subbed);
        badgeText.setVisibility(subbed ? View.GONE : View.VISIBLE);

        if (subbed) {
            // The strings follow prefs rather than subbed: subbed true with prefs not subscribed
            // shows the free title and summary.
            titleText.setText(getString(prefs.isSubscribed() ? R.string.subscription_active_title : R.string.subscription_free_title));
            subtitleText.setText(getString(prefs.isSubscribed() ? R.string.subscription_active_summary : R.string.subscription_free_summary));
        }
    }
}
