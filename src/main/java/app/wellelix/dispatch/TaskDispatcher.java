/*
 * Gathers unrelated callback and helper logic in one class, where the int `kind` picks what
 * `target` holds and how each shared callback behaves. Each constructor sets `kind` together with
 * the matching `target`: a copied Bundle for kind 10, a ResourceHolder array for kind 23, a
 * TimedStore for kind 24, a SideSheetBehavior for kind 3, or a screen or view that callbacks cast
 * `target` to. The key lookups (getValue and the typed getters built on it) read either a
 * notification Bundle or the holder array, depending on `kind`. Static helpers parse consent
 * strings made of '0' and '1' characters, and they use no instance state.
 */
package app.wellelix.dispatch;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.gson.Gson;

import app.apk.ApkReader;
import app.appinfo.AppInfo;
import app.buckets.BucketEntry;
import app.data.cursor.ResourceHolder;
import app.font.FontLoadCallback;
import app.graphics.DrawableUtils;
import app.home.MainDelayedAction;
import app.home.MainDrawerListener;
import imaging.ImageDecoder;
import json.JsonArray;
import json.JsonException;
import app.list.ItemClickListener;
import app.debug.DebugLog;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import model.AppListEntry;
import model.Ruppu;
import app.navigation.NavigationItemListener;
import app.notification.AppEntry;
import app.notification.AppSelectionListener;
import app.notification.MediaLoadListener;
import app.popup.SinglePopup;
import app.rpc.ResponseHandler;
import tasks.RpcResponse;
import app.settings.SettingsBaseActivity;
import app.share.ShareDispatchLayer;
import app.sync.callback.ItemCallback;
import app.tasks.CodeUtils;
import app.timing.TimedStore;
import app.transition.DefaultTransition;
import app.transition.SceneTransitions;
import app.util.ItemUtils;

import it.wellelix.R;
import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.edit.EditAppListActivity;
import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.share.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher
        implements
        FontLoadCallback, MenuCallback, ResponseHandler, AppSelectionListener,
        ItemCallback, ItemClickListener, NavigationItemListener, MediaLoadListener {

    /**
     * Selects the branch in every switch and if below, so it must match the runtime type of target
     * or the casts throw ClassCastException.
     */
    public int kind;
    /**
     * Untyped payload that each method casts to the type it expects for the current kind.
     */
    public Object target;

    /*Constructor */
    public TaskDispatcher(int kind, int unused) {
        this.kind = kind;
        // Kind 24 builds a TimedStore in minutes; the second argument is not used on either path.
        if (kind == 24) {
            target = new TimedStore(TimeUnit.MINUTES);
        } else {
            // Outer list of buckets, seeded with one empty inner list so that addToBucket always
            // finds a last bucket to read.
            target = new ArrayList();
            ArrayList temp = new ArrayList();
            ((ArrayList) target).add(temp);
        }
    }

    /*Constructor */
    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /* Constructor */
    public TaskDispatcher(Context context, int kind) {

        // Any kind other than 14 becomes kind 6 with an AccountManager.
        if (kind != 14) {
            this.kind = 6;
            target = AccountManager.get(context);
        } else {
            this.kind = kind;
            // Uses the application context so the preferences object does not hold on to the
            // caller's context.
            target = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        }
    }

    /* Constructor */
    public TaskDispatcher(int length) {
        this.kind = 23;
        // Every slot starts null, and getValue reads each element's fields, so all slots must be
        // filled before any lookup.
        target = new ResourceHolder[length];
    }

    /* Constructor */
    public TaskDispatcher(SideSheetBehavior behavior) {
        this.kind = 3;
        this.target = behavior;
    }

    /* Constructor */
    public TaskDispatcher(SwipeDismissBehavior behavior) {
        // Sets only kind; target stays null for kind 4.
        this.kind = 4;
        // Each value is clamped into 0..1 before it is stored, which leaves 0.1 here and 0.6 on
        // the next line.
        behavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.e = 0;
    }

    /* Constructor */
    public TaskDispatcher(TimeUnit unit) {
        this.kind = 24;
        // Same state as the (24, int) constructor, but with a caller-chosen time unit instead of
        // minutes.
        this.target = new TimedStore(unit);
    }

    /* Constructor */
    public TaskDispatcher(AccountManager target) {
        this.kind = 6;
        this.target = target;
    }

    /* Constructor */
    public TaskDispatcher(Bundle target) {
        this.kind = 10;
        // Copies the mappings, so keys the caller adds or removes later do not affect lookups
        // here.
        this.target = new Bundle(target);
    }

    public static String stripGcmPrefix(String type) {
        // Drops the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes "title"
        // and other keys pass through unchanged.
        return type.startsWith("gcm.n.") ? type.substring(6) : type;
    }

    /**
     * Purposes are 1-based positions in the string: for "1101", purpose 3 reads index 2, finds '0'
     * and returns false.
     */
    public static boolean isPurposeGranted(int purpose, String tcString) {
        // A missing string grants nothing, so every purpose is denied.
        if (tcString == null) {
            return false;
        }

        // check if the TC string is long enough to include the index
        if (tcString.length() < purpose) {
            return false;
        }

        return tcString.charAt(purpose - 1) == '1';
    }

    public static boolean hasConsentForAll(
            final ArrayList<Integer> purposes, final String rawTCString, final boolean mustExistInConsent) {
        for (final Integer purpose : purposes) {
            if (!isPurposeGranted(purpose, rawTCString)) {
                Log.e("UMP Parser", "hasConsentFor: denied for purpose #" + purpose);
                return false;
            }
        }
        // Reached only when every purpose is granted, and the result is then the flag itself, so a
        // false flag denies even full consent and an empty list returns the flag.
        return mustExistInConsent;
    }

    public static boolean hasConsentOrInterestForAll(
            final ArrayList<Integer> purposes,
            final String rawTCString,
            final String rawACString,
            final boolean mustExistInConsent,
            final boolean mustExistInLI) {

        for (final Integer i : purposes) {
            // A purpose passes through legitimate interest only when the AC string grants it and
            // mustExistInLI is true; consent works the same way with the TC string and
            // mustExistInConsent.
            boolean hasLegitimateInterest = isPurposeGranted(i, rawACString) && mustExistInLI;
            boolean hasConsent = isPurposeGranted(i, rawTCString) && mustExistInConsent;
            if (!hasLegitimateInterest && !hasConsent) {
                Log.e("UMP Parser", "hasConsentOrLegitimateInterestFor: denied for #" + i);
                return false;
            }
        }
        // Every purpose passed by one route or the other; an empty list also ends here and returns
        // true.
        return true;
    }

    public static boolean isNotificationFlagSet(Bundle data) {
        // Accepts the value "1" under the short "gcm.n.e" key or under its long
        // "gcm.notification.e" form.
        return "1".equals(data.getString("gcm.n.e"))
                || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final void onItem(Ruppu item) {
        ((SinglePopup) target).creationListener.onWellelixCreated(item);
    }

    @Override
    public final void onItemCreated(AppEntry app) {

        String encodedIcon = ImageDecoder.encode(DrawableUtils.toBitmap(app.icon));
        String launchIntentUri = app.launchIntent.toUri(0);
        AppListEntry entry = new AppListEntry(encodedIcon, app.label, launchIntentUri);

        // Kind 17 adds to a new list, and any other kind treats target as the edit screen; the UI
        // updates only when the add call reports success.
        switch (kind) {
            case 17:
                /* creating an app list */
                    if (((CreateAppListActivity) target).addApp(entry)) {
                        ((CreateAppListActivity) target).refreshSelection();
                        ItemUtils.toggle((CreateAppListActivity) target,
                                false, ((CreateAppListActivity) target).iconView,
                                ((CreateAppListActivity) target).iconCard);
                    }
                break;
            default:
                /* editing an app list */
                if (((EditAppListActivity) target).tryAddApp(entry)) {
                    ((EditAppListActivity) target).refreshSaveButton();
                    ItemUtils.toggle((EditAppListActivity) target,
                            false, ((EditAppListActivity) target).selectedIcon,
                            ((EditAppListActivity) target).pickerCard);
                }
        }
    }

    @Override
    public final void onItemError(String errorMessage) {
        // The popup serves as the Toast context, so target must be a SinglePopup here.
        Toast.makeText((SinglePopup) target, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Object createResult(RpcResponse rpcResponse) {
        return null;
    }

    @Override
    public final void onFinished(MenuModel m) {
    }

    @Override
    public final void onError(String string) {
        // Kinds 15 and 18 only log; every other kind also shows a failure status on the settings
        // screen.
        switch (this.kind) {
            case 15:
                DebugLog.log("onError: drive file could not be deleted = ", string, "DeleteWorker");
                break;
            case 18:
                DebugLog.log("onError: ", string, "LocationActivity");
                break;
            default:
                DebugLog.log("onError: ", string, "SettingsActivityLogic");
                ((SettingsBaseActivity) this.target).showStatus("Unable to connect to Drive", false);
        }
    }

    @Override
    public final void onResult(Object result) {
        // Kind 15 and the default both go to handleBackupResult, which tells them apart by kind;
        // kind 18 receives a geocoder address list.
        switch (this.kind) {
            case 15:
                handleBackupResult((String) result);
                break;
            case 18:
                List<Address> addresses = (List) result;
                // An empty list leaves the form unchanged.
                if (addresses.size() > 0) {
                    ((CreateLocationActivity) this.target).gpsCard.animate().alpha(0.0f);
                    // Only the first address is used: its first address line fills the detail
                    // field and its locality fills the name field.
                    String country = addresses.get(0).getAddressLine(0);
                    String cityName = addresses.get(0).getLocality();
                    ((CreateLocationActivity) this.target).nameField.setVisibility(View.VISIBLE);
                    ((CreateLocationActivity) this.target).detailField.setVisibility(View.VISIBLE);
                    ((CreateLocationActivity) this.target).nameField.setText(cityName);
                    ((CreateLocationActivity) this.target).detailField.setText(country);
                    // Saving is enabled only when both fields are non-blank after filling, so a
                    // missing locality keeps the save button disabled.
                    boolean isValid = true;
                    if (CodeUtils.isBlank(((CreateLocationActivity) this.target).nameField)
                            || CodeUtils.isBlank(((CreateLocationActivity) this.target).detailField)) {
                        isValid = false;
                    }
                    ((CreateLocationActivity) this.target).setSaveEnabled(isValid);
                    ViewGroup root = (ViewGroup) ((CreateLocationActivity) this.target).getWindow().getDecorView();
                    // Animates the field visibility changes made above across the whole window.
                    SceneTransitions.beginDelayed(root, new DefaultTransition());
                }
                break;
            default:
                handleBackupResult((String) result);

        }
    }

    public final void handleBackupResult(final String driveFileData) {
        // Kind 15 reports a deletion and gets the deleted file's id, so it only logs.
        if (kind == 15) {
            DebugLog.log("drive file deleted with id: ", driveFileData, "DeleteWorker");
            return;
        }
        DebugLog.log("onComplete: ", driveFileData, "SettingsActivityLogic");
        if (driveFileData == null) {
            ((SettingsBaseActivity) target).showStatus("No backup found", false);
        } else {
            Gson gson = new Gson();
            // Parses the backup JSON; a null list inside it is reported as a status rather than
            // treated as an empty list.
            BackupWellelix driveFile = gson.fromJson(driveFileData, BackupWellelix.class);
            List<Ruppu> ruppus = driveFile.getWellelixList();
            if (ruppus == null) {
                ((SettingsBaseActivity) target).showStatus("Ruppu list is null", false);
            } else {
                for (Ruppu s : ruppus) {
                    Log.e("SettingsActivityLogic", "getBackupFileFromDrive: wellelix = " + s.describe());
                }
                // The timestamp is read as milliseconds since the epoch, formatted for display,
                // and also stored as the last Drive sync time.
                String when = DateFormat.getDateTimeInstance().format(new Date(driveFile.getTimestamp()));
                ((SettingsBaseActivity) target).prefs.saveLastSyncDrive(driveFile.getTimestamp());
                Log.e("SettingsActivityLogic", "getBackupFileFromDrive: when = " + when);
                ((SettingsBaseActivity) target).showStatus(when, false);
            }
        }
    }

    @Override
    public final void refresh() {
        ((ShareDispatchLayer) target).dismissShareLayer();
    }

    @Override
    public final boolean onMenuItemPicked(MenuItem item) {
        ((MainActivity) target).bottomNav.setSelectedItemId(item.getItemId());
        return true;
    }

    /**
     * Reads a package name from an APK file, resolves it to an installed, launchable app, and
     * fills the share form from it. Whether or not that works, the uri's entry is removed from
     * fileHelper at the end. Target is cast to both ShareDispatchLayer and ShareActivity, so it
     * must be both.
     */
    @Override
    public final void onPackageFileRead(final String desiredPackageHash, final Uri uri, final File file) {

        String packageName;
        /* Extract package name */
        try (final ApkReader packagesZip = new ApkReader(file)) {
            packageName = packagesZip.readManifest().packageName;
        } catch (final IOException e) {
            e.printStackTrace();
            packageName = null;
        }

        /* Builds the shared app entry from the package name */

        PackageManager pm = ((ShareDispatchLayer) target).getPackageManager();
        AppInfo app = null;
        // A null name, from a read failure or a manifest without one, leaves app null and leads to
        // the "select app" prompt below.
        if (packageName == null) {
            Log.e("AppUtils", "getItemApp: package name null");
        }else {
            // Only apps with a launch intent are accepted, so installed apps without a launcher
            // entry fall through with app still null.
            final Intent packageIntent = pm.getLaunchIntentForPackage(packageName);
            if(packageIntent == null){
                Log.e("AppUtils", "getItemApp: this app cannot be launched");
            }else{
                try {
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    Drawable applicationIcon = pm.getApplicationIcon(applicationInfo);
                    final String label = applicationInfo.loadLabel(pm).toString();
                    Bitmap icon = DrawableUtils.toBitmap(applicationIcon);
                    String encodedIcon;
                    // A null bitmap gives a null encoded icon, but app is still built with its
                    // label and package name.
                    if (icon == null) {
                        encodedIcon = null;
                    } else {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // DEFAULT inserts line breaks.
                        encodedIcon = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    }
                    app = new AppInfo();
                    app.label = label;
                    app.packageName = packageName;
                    app.icon = encodedIcon;
                }catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppUtils", "getItemApp: this app is not installed, and cannot be launched");
                }
            }
        }
        // The form is shown and the preview hidden before the branch, so both outcomes start from
        // the same layout.
        ShareActivity activity = (ShareActivity) target;
        activity.showForm();
        activity.hidePreview();
        activity.typeIcon.setImageResource(R.drawable.ic_type_apps);
        // With no app the save button is disabled, so nothing can be saved until a valid app is
        // chosen.
        if (app == null) {
            activity.setTitleText(activity.getString(R.string.select_app), false);
            activity.setSubtitleText(activity.getString(R.string.choose_app_hint), false);
            activity.saveButton.setEnabled(false);
        } else {
            // Item type 9 marks the shared item as an app.
            activity.itemType = 9;
            Bitmap bitmap = activity.iconBitmap = ImageDecoder.decode(app.icon);
            // The icon view hides when decoding gives no bitmap.
            activity.iconView.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
            TransitionManager.beginDelayedTransition(activity.rootLayout);
            activity.iconView.setImageBitmap(activity.iconBitmap);
            activity.setTitleText(activity.appLabel = app.label, false);
            activity.setSubtitleText(app.packageName, false);
            // Captures whatever the title input holds now, after the app label was set as the
            // title.
            activity.titleValue = activity.titleInput.getText().toString();
        }
        ((ShareDispatchLayer) target).fileHelper.remove(uri.toString());

    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // Refreshes only when applying the typeface reports true.
        if (((WellelixDao) target).applyTypeface(typeface)) {
            ((WellelixDao) target).refresh(false);
        }
    }

    public final String getLocalizedString(final Resources res, final String pkg, final String stringKey) {
        // A non-empty direct value wins, and no resource lookup happens.
        String result = getValue(stringKey);
        if (TextUtils.isEmpty(result)) {
            // From here an empty direct value becomes null unless localization produces a string.
            result = null;
            // Example: for "gcm.n.body" this reads "gcm.n.body_loc_key", whose value names a
            // string resource in pkg.
            final String locKey = getValue(stringKey + "_loc_key");
            if (!TextUtils.isEmpty(locKey)) {
                final int id = res.getIdentifier(locKey, "string", pkg);
                // getIdentifier returns 0 when no such resource exists, so the caller falls back
                // to its own default.
                if (id == 0) {
                    Log.w("NotificationParams", stripGcmPrefix(stringKey + "_loc_key") + " resource not found: " + stringKey + " Default value will be used.");
                    return null;
                }
                // Optional format arguments; for "gcm.n.body" the key is "gcm.n.body_loc_args",
                // holding a JSON array such as ["3"] that becomes the arguments of getString.
                final JsonArray locArgs = getJsonArray(stringKey + "_loc_args");
                String[] args = null;
                if (locArgs != null) {
                    final int count = locArgs.values.size();
                    args = new String[count];
                    for (int index = 0; index < count; index += 1) {
                        args[index] = locArgs.getString(index);
                    }
                }
                if (args == null) {
                    result = res.getString(id);
                } else {
                    // A format string that needs more arguments than were given throws, and the
                    // result becomes null.
                    try {
                        result = res.getString(id, (Object[]) args);
                    } catch (final MissingFormatArgumentException e) {
                        Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(stringKey) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                        result = null;
                    }
                }
            }
        }
        return result;
    }

    public final String getValue(final String key) {
        // Kind 10 reads the notification Bundle; any other kind searches the ResourceHolder array.
        if (kind == 10) {
            String value = ((BaseBundle) target).getString(key);
            String newKey = key;
            if (value == null) {
                String newReturn = newKey;
                // Falls back to the long form only when the short key is absent: a missing
                // "gcm.n.title" is retried as "gcm.notification.title".
                if (newKey.startsWith("gcm.n.")) {
                    newReturn = newKey;
                    if (!((Bundle) target).containsKey(newReturn)) {
                        newKey = key.replace("gcm.n.", "gcm.notification.");
                        newReturn = newKey;
                    }
                }
                value = ((Bundle) target).getString(newReturn);
            }
            return value;
        } else {
            ResourceHolder match = null;
            // Linear scan that returns the extra of the first holder whose items string equals
            // key, or null when none match.
            for (ResourceHolder t : (ResourceHolder[]) target) {
                if (((String) t.items).equals(key)) {
                    match = t;
                    break;
                }
            }
            return match == null ? null : (String) match.extra;
        }
    }

    public final boolean getFlag(final String key) {
        String value = getValue(key);
        // Accepts "1" first; otherwise the value is parsed as a boolean.
        boolean result = "1".equals(value);
        if (!result) {
            // Boolean.parseBoolean ignores case and returns false for null, so "TRUE" is true and
            // a missing key is false.
            result = Boolean.parseBoolean(value);
        }
        return result;
    }

    public final JsonArray getJsonArray(final String key) {
        final String value = getValue(key);
        // Null, empty and malformed values all give null, so callers cannot tell a missing key
        // from bad JSON.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JsonArray(value);
            } catch (final JsonException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        } else {
            return null;
        }
    }

    public final Integer getInteger(final String key) {

        final String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // Values that do not parse are logged and give null, the same result as a missing
                // key.
                return Integer.parseInt(value);
            } catch (final NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public final Long getLong(final String key) {
        // Kind 10 parses decimal and returns null on bad input; other kinds also accept hex and
        // let NumberFormatException propagate.
        switch (this.kind) {
            case 10:
                final String value = getValue(key);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        return Long.parseLong(value);
                    } catch (final NumberFormatException e) {
                        Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into a long");
                    }
                }
                return null;
            default:
                final String v = getValue(key);
                if (v == null) {
                    return null;
                } else {
                    // Only a lowercase "0x" prefix switches to base 16, so "0x1F" gives 31 and
                    // "1F" throws.
                    return v.startsWith("0x") ? Long.valueOf(v.substring(2), 16) : Long.valueOf(v);
                }

        }
    }

    public final boolean getBooleanValue(final String key) {

        final String value = getValue(key);
        // Unlike getFlag, "1" gives false here; only "true" in any case gives true.
        return value == null ? false : Boolean.parseBoolean(value);
    }

    public final void addToBucket(BucketEntry entry, int showLevel) {
        // Only the last inner list receives entries, and this method never starts a new one.
        ArrayList lastBucket = (ArrayList) ((ArrayList) target).get(((ArrayList) target).size() - 1);
        // larger buckets only accept lower levels
        boolean showEvent = (lastBucket.size() < 24) ? showLevel < 3 :
                ((lastBucket.size() < 256) ? showLevel < 4 :
                        ((lastBucket.size() < 65536) ? showLevel < 5 : showLevel < 7));
        // Thresholds, traced: a bucket below 24 entries takes levels under 3, below 256 under 4,
        // below 65536 under 5, else under 7; with 100 entries level 3 is added and level 4
        // dropped.
        if (showEvent) {
            lastBucket.add(entry);
        }
    }

    public final Bundle stripForwardedKeys() {
        final Bundle filteredBundle = new Bundle((Bundle) target);
        // Iterates the original key set while removing from the copy, so the set being looped over
        // is never changed; only "from" and keys starting with "google.c.a." survive.
        for (final String key : ((Bundle) target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filteredBundle.remove(key);
            }
        }
        return filteredBundle;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem item) {
        // The selection is handled only when D is set; it is cast to MainDrawerListener to reach
        // the main activity.
        if (((NavigationView) target).D != null) {
            MainActivity main = ((MainDrawerListener) ((NavigationView) target).D).activity;
            ItemUtils.toggleMain((MainActivity) (main),
                    false, (main).primaryBar,
                    (main).secondaryBar);
            // Content fades out over 220 ms, and the action posted below runs 300 ms later, after
            // the fade.
            main.contentView.animate().alpha(0f).setDuration(220);
            if (item.getItemId() == R.id.action_backup) {
                // Backup, account and about post MainDelayedAction codes 3, 4 and 5; any other
                // item only hides the bars and fades the content.
                new Handler(main.getMainLooper()).postDelayed(new MainDelayedAction(main, 3), 300);

            } else if (item.getItemId() == R.id.action_account) {
                new Handler(main.getMainLooper()).postDelayed(new MainDelayedAction(main, 4), 300);

            } else if (item.getItemId() == R.id.action_about) {
                new Handler(main.getMainLooper()).postDelayed(new MainDelayedAction(main, 5), 300);
            }
        }
        // Returning false reports the item as not selected to the caller.
        return false;
    }

    public final int getPeekHeight() {
        // Reads field m of the side sheet behavior held as target, so kind must be 3.
        return ((SideSheetBehavior) target).m;
    }

    public final int computeAvailableHeight() {
        // Subtracts l and n from m and floors the result at zero: m 500, l 100, n 50 gives 350,
        // and any negative difference gives 0.
        return Math.max(0, getPeekHeight() - ((SideSheetBehavior) target).l - ((SideSheetBehavior) target).n);
    }

}
