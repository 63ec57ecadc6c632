/*
 * Base for the settings screen: onCreate inflates the layout, binds every view into fields of the
 * concrete SettingsActivity, wires the click handlers and the window-insets listener, then fills
 * in the gallery mode and the Drive account status. Because the code casts this to
 * SettingsActivity throughout, SettingsActivity must be the concrete subclass. Billing results
 * arrive through finishWithSubscription and showPrices, which write into the same subscription
 * views. The account found at start-up and later sign-in results both go through updateAccount,
 * which calls the subclass's showStatus.
 */
package app.settings;

import app.core.context.ActionHandler;
import app.wellelix.dispatch.TaskDispatcher;
import app.player.tasks.ImageLoader;
import app.player.tasks.ImageRequest;
import app.tasks.AlertDialog;

import billing.ProductDetails;

import billing.ActivityBase;

import viewcompat.ViewCompat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import it.wellelix.R;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.ui.settings.SettingsActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import signin.GoogleSignInHelper;

public abstract class SettingsBaseActivity extends ActivityBase {

    /**
     * Last-sync timestamp that means no Drive sync has been recorded; updateAccount compares the
     * stored value against it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the dialog opened by the gallery option so that onPause can dismiss it.
     */
    public AlertDialog dialog;

    /**
     * Preferences wrapper created in onCreate; it is read for the theme mode, the premium flag and
     * the last sync time, and written with the author value.
     */
    public ActionHandler prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        prefs = new ActionHandler(this);

        // The toolbar becomes the action bar so that the home arrow reaches onOptionsItemSelected;
        // setTitle(null) then clears its title text.
        setSupportActionBar(findViewById(R.id.toolbarSettings));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(null);

        // Every view must be bound before the listeners and updateAccount below, which use these
        // fields directly or through showStatus.
        SettingsActivity act = (SettingsActivity) this;

        act.scrollView = act.findViewById(R.id.settings_scroll_view);
        act.galleryContainer = act.findViewById(R.id.container_gallery);
        act.galleryModeText = act.findViewById(R.id.tv_gallery_mode);

        act.tutorialContainer = act.findViewById(R.id.container_tutorial);
        act.policyContainer = act.findViewById(R.id.container_policy);
        act.versionText = act.findViewById(R.id.tv_version);
        act.changelogContainer = act.findViewById(R.id.container_rep);

        act.subscriptionContainer = act.findViewById(R.id.container_subscription);
        act.subscriptionStatusText = act.findViewById(R.id.tv_subscription_status);
        act.subscriptionInfoText = act.findViewById(R.id.tv_subscription_info);
        act.subscriptionPriceText = act.findViewById(R.id.tv_subscription_info_price);

        act.driveImage = act.findViewById(R.id.drive_image);
        act.driveContainer = act.findViewById(R.id.container_drive);
        act.driveDescText = act.findViewById(R.id.drive_desc);
        act.driveProgress = act.findViewById(R.id.drive_progress);

        act.subscribePanel = act.findViewById(R.id.subscribe_panel);
        // The same views under the names showStatus and setPremiumState use.
        act.statusContainer = act.driveContainer; act.statusText = act.driveDescText; act.progress = act.driveProgress;
        act.premiumBanner = act.subscribePanel; act.actionRow = act.subscriptionContainer; act.titleText = act.subscriptionStatusText;
        act.subtitleText = act.subscriptionInfoText; act.badgeText = act.subscriptionPriceText;

        // Each listener carries an index that picks its action in SettingsClickListener: 0 is the
        // gallery dialog, 1 the subscribe screen, 2 the tutorial, 3 the policy page, 4 the
        // changelog, and 5 falls to the default branch that uploads the Drive backup.
        act.galleryContainer.setOnClickListener(new SettingsClickListener(act, 0));
        act.subscriptionContainer.setOnClickListener(new SettingsClickListener(act, 1));
        act.tutorialContainer.setOnClickListener(new SettingsClickListener(act, 2));
        act.policyContainer.setOnClickListener(new SettingsClickListener(act, 3));
        act.versionText.setText("rc-1.8898   •   Build #902");
        act.changelogContainer.setOnClickListener(new SettingsClickListener(act, 4));

        act.driveContainer.setOnClickListener(new SettingsClickListener(act, 5));

        // The subscribe panel starts fully transparent but still keeps its place in the layout.
        act.subscribePanel.setAlpha(0.f);

        String statusText = getStatusText();
        act.galleryModeText.setText(statusText);

        // Shows the account that is already signed in, or the signed-out state when getLastAccount
        // gives null.
        GoogleSignInAccount account = GoogleSignInHelper.getLastAccount(this);
        updateAccount(account);

        View view = findViewById(android.R.id.content);
        // These flags let the content lay out behind the system bars; the listener set next pads
        // the scroll view by the insets so the content is not hidden.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SettingsSignInCallback(this));
    }

    /**
     * Maps the stored theme mode to its label, in the same 0, 1, 2 order as the radio buttons of
     * the gallery dialog.
     */
    public final String getStatusText() {

        int themeMode = prefs.getThemeMode();

        int statusRes = 0;
        switch (themeMode) {
            case 0:
                statusRes = R.string.gallery_state_default;
                break;
            case 1:
                statusRes = R.string.gallery_state_on;
                break;
            case 2:
                statusRes = R.string.gallery_state_off;
                break;
        }
        return getResources().getString(statusRes);
    }

    public abstract void showStatus(String text, boolean force);

    public abstract void setPremiumState(boolean hasPremium);

    /**
     * The home arrow acts like Back, and the item is still passed to the superclass afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Items false, or items and active both true, calls setPremiumState(true). Only items true
     * with active false takes the promo-code layout, which enables the subscription row and hides
     * the price and the subscribe panel.
     */
    @Override
    public final void finishWithSubscription(boolean items, boolean active) {
        if (items) {
            if (active) {
                setPremiumState(true);
            } else {
                Log.e("SettingsActivity", "userStatus: forever premium");
                SettingsActivity act = (SettingsActivity) this;
                act.subscriptionContainer.setEnabled(true);
                act.subscriptionStatusText.setText(act.getString(R.string.user_status_named) + " - Promo Code");
                act.subscriptionInfoText.setText(act.getString(R.string.user_status_active));
                act.subscriptionPriceText.setVisibility(View.GONE);
                act.subscribePanel.setVisibility(View.GONE);
            }
        } else {
            setPremiumState(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissed here so the gallery dialog does not stay on the window while the activity is
        // paused.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }
    }

    /**
     * The list is raw, and each element is cast to ProductDetails; an empty list leaves the
     * subscription views untouched. The label and description come from prefs.isPremium, not from
     * the products.
     */
    @Override
    public final void showPrices(ArrayList list) {

        SettingsActivity act = (SettingsActivity) this;
        if (!list.isEmpty()) {

            for (ProductDetails item : (ArrayList<ProductDetails>) list) {

                String nameLabel = act.getString(act.prefs.isPremium() ? R.string.settings_is_premium_label : R.string.settings_is_free_label);
                String nameDesc = act.getString(act.prefs.isPremium() ? R.string.settings_is_premium_full_text : R.string.settings_is_free_full_text);

                act.subscriptionPriceText.setVisibility(View.VISIBLE);

                act.subscriptionStatusText.setText(nameLabel);
                act.subscriptionInfoText.setText(nameDesc);

                String price = null;
                boolean isFreeTrial = false;

                // The price comes from the first product whose details are non-null, and the break
                // stops the scan there, so isFreeTrial reflects only that product's status. For
                // example, [details null, {status 2, price "X"}] gives price "X" with isFreeTrial
                // true.
                for (ProductDetails productDetail : (ArrayList<ProductDetails>) list) {

                    if (productDetail.details != null) {
                        if (productDetail.status != null && productDetail.status == 2) {
                            isFreeTrial = true;
                        }

                        Log.e("SettingsActivity", "subscriptionItems: whole = " + productDetail);
                        Log.e("SettingsActivity", "subscriptionItems: {");
                        Log.e("SettingsActivity", "subscriptionItems: title = " + nameLabel);
                        Log.e("SettingsActivity", "subscriptionItems:  desc = " + nameDesc);
                        price = productDetail.price;
                        Log.e("SettingsActivity", "subscriptionItems: price = " + price);
                        Log.e("SettingsActivity", "subscriptionItems: }");
                        break;
                    }

                }

                // If no product has details, price stays null and the now-visible price view keeps
                // its old text. A premium user sees the trial-ended text for status 2, and
                // otherwise the price formatted into shop_subscription_price; a free user sees the
                // bare price.
                if (price != null) {
                    if (act.prefs.isPremium()) {
                        String priceRes = String.format(Locale.getDefault(), act.getString(R.string.shop_subscription_price), price);
                        String trialRes = act.getString(R.string.shop_subscription_trial_ended);

                        act.subscriptionPriceText.setText(isFreeTrial ? trialRes : priceRes);
                    } else {
                        act.subscriptionPriceText.setText(price);
                    }
                }
            }
        }
    }

    /**
     * A non-null account loads the image request built from account.z into driveImage, saves
     * account.w as the author and reports the last sync. Null clears the image and the author and
     * reports that no account is signed in.
     */
    public final void updateAccount(GoogleSignInAccount account) {
        if (account != null) {
            SettingsActivity act = (SettingsActivity) this;

            ImageLoader loader = ImageLoader.get();
            new ImageRequest(loader, account.z).into(act.driveImage, null);
            prefs.saveAuthor(account.w);

            // The value is read straight from the SharedPreferences behind prefs, with 0 as the
            // default. A stored 0 shows "Getting info from Drive" and passes force true to
            // showStatus. Any other value is shown as a date and time in the default locale, with
            // force false.
            long lastSyncDrive = ((SharedPreferences)prefs.target).getLong("key_last_sync_drive", 0);
            String syncFormat = DateFormat.getDateTimeInstance().format(new Date(lastSyncDrive));
            if (lastSyncDrive == DEFAULT_VALUE)
                syncFormat = "Getting info from Drive";

            // No sync recorded yet: look up the backup on Drive
            if (lastSyncDrive == DEFAULT_VALUE) {
                Log.e("SettingsActivityLogic", "backupFromDrive: ");
                // The lookup uses the last signed-in account from GoogleSignInHelper and is
                // skipped when there is none. Its result goes to a TaskDispatcher built with 21
                // and this activity.
                GoogleSignInAccount signInAccount = GoogleSignInHelper.getLastAccount(this);
                if (signInAccount != null) {
                    DriveHelper driveHelper = new DriveHelper(this, signInAccount);
                    driveHelper.getBackupFileFromDrive(new TaskDispatcher(21, this));
                }
            }
            showStatus(syncFormat, lastSyncDrive == DEFAULT_VALUE);
        } else {
            ((SettingsActivity) this).driveImage.setImageBitmap(null);
            prefs.saveAuthor("");
            showStatus("No account signed in", false);
        }

    }

}
