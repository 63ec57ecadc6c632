/*
 * Shows one stored item for viewing and editing, while subclasses supply the layout, view binding,
 * share action and premium screens through the abstract hooks. onCreate reads the item id from the
 * launching intent and loads the item from an ItemViewModel's repository. It records the item's
 * alarm time, completion flag, labels and type-specific list or data text as a baseline, then
 * calls bindItem. Menu actions and the reminder chip change the in-memory item and the alarmTime
 * field, updateReminderUi decides whether there are unsaved alarm changes, and
 * onPrepareOptionsMenu redraws the toolbar from that state. Saving, the edit action and direct
 * deletion close the screen, and onChanged reacts to repository updates by posting or cancelling
 * the item's notification.
 */
package app.handlers;

import app.play.CompletionSource;
import tasks.Task;

import compat.NotificationCompatManager;

import androidx.core.view.MenuCompat;
import androidx.core.view.ViewCompat;

import billing.BillingState;

import app.dialog.AlertDialogBuilder;

import app.callbacks.EditCallbacks;

import app.logging.PlayLogger;

import compat.ColorResolver;
import compat.DrawableResolver;

import imaging.ImageDecoder;

import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;

import util.ColorBlender;

import app.drawable.DrawableTint;

import app.menu.GroupDividerMenu;

import app.base.BaseActivity;

import app.ads.AdManager;
import app.create.DateRangeClickListener;
import app.notification.NotificationHelper;
import app.anim.EaseInterpolator;
import app.store.Presenter;
import androidx.lifecycle.ViewModelProvider;
import app.tasks.AlertDialog;
import app.tasks.AlertParams;
import app.tasks.CodeUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.picker.PickerDialogHelper;

import it.wellelix.R;
import it.wellelix.core.alarm.AlarmReceiver;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.core.db.item.ItemViewModel;
import it.wellelix.ui.label.LabelActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.lifecycle.ChangeObserver;
import lifecycle.ViewModelOwner;

import app.transition.CurvePathMotion;
import app.transition.SharedElementTransition;

import app.review.ReviewFailure;
import app.review.ReviewManager;

import app.review.service.ReviewRunnable;
import app.review.service.ReviewServiceClient;

import app.service.PendingTaskListener;

import app.listeners.ReviewCompleteListener;

import app.review.errors.ReviewErrorCodes;

import app.util.ItemUtils;

import signin.GoogleSignInHelper;

import alarm.AlarmScheduler;

import app.data.ReminderStore;

import app.prefs.PreferenceStore;

import app.util.ItemTools;

import app.common.MiscUtils;

import app.crypto.CryptoHelper;

/**
 * onCreate registers the activity as observer of the repository's live item list, so every list
 * update arrives in onChanged while the screen is alive.
 */
public abstract class ItemEditActivity extends BaseActivity implements ChangeObserver, EditCallbacks
{
    /**
     * Set to 0 in the static block. It is passed, offset by 0, 1 and 2, as the mode argument of
     * the dialog listeners built here, so each dialog button gets a distinct mode value.
     */
    public static final int DEFAULT_MODE;
    /**
     * Alarm time currently chosen on screen, in epoch milliseconds, where 0 means no reminder and
     * hides the reminder chip. It survives recreation through the saved_alarm instance-state key.
     */
    public long alarmTime = 0L;
    public ChipGroup labelChipGroup;
    public Chip reminderChip;
    public AlarmScheduler dateTimePicker;
    public Ruppu item;
    /**
     * Set by the done toggle to whether the completion flag now differs from originalDone.
     * Toggling once from false gives true, and toggling twice gives false again.
     */
    public boolean hasChanges;
    /**
     * True when alarmTime and originalAlarmTime format to different text. saveItem uses it to
     * choose which of the two times to store.
     */
    public boolean alarmChanged;
    /**
     * Completion flag as loaded in onCreate, used as the baseline for hasChanges.
     */
    public boolean originalDone;
    public List labels;
    public String labelsText;
    /**
     * Serialized list lines captured at load time, only for type 3 items. It is the source from
     * which lines are rebuilt on the done toggle and in clearReminderAndSave.
     */
    public String listText;
    /**
     * Serialized item data captured at load time, only for type 11 items. The done toggle restores
     * the data from it.
     */
    public String extraText;
    /**
     * Alarm time as loaded from the item. updateReminderUi compares against it, and saveItem falls
     * back to it when nothing changed.
     */
    public long originalAlarmTime = 0L;
    public BillingState billingState;
    public boolean editFlag;
    /**
     * While true, the save menu item is visible and the back key asks for confirmation instead of
     * leaving. updateReminderUi sets it through setDiscardDialogPending.
     */
    public boolean discardDialogPending;
    public MenuItem saveMenuItem;
    public MenuItem doneMenuItem;
    public MenuItem editMenuItem;
    public MenuItem deleteMenuItem;
    public MenuItem shareMenuItem;
    public MenuItem startMenuItem;
    public MenuItem endMenuItem;
    public MenuItem snoozeMenuItem;
    public MenuItem tomorrowMenuItem;
    public Toolbar toolbar;
    public AlertDialog activeDialog;
    /**
     * Once true, onPrepareOptionsMenu empties the toolbar menu and onCreateOptionsMenu passes a
     * hidden, empty share action. Only finishOrShowUpgrade sets it.
     */
    public boolean menuHidden;
    /**
     * Snooze target four hours ahead on the hour. It stays 0 when that hour would be 22 or later,
     * and 0 hides the snooze menu item.
     */
    public long earlyAlarmTime = 0L;
    /**
     * Snooze target for 08:00 on the next day.
     */
    public long morningAlarmTime = 0L;
    /**
     * ID token of the last signed-in account, or null when no account is found.
     */
    public String googleToken;
    public boolean fileFromNotification;
    public boolean openFromNotification;
    public AdManager premiumDialog;
    public ItemRepository itemRepository;
    public PreferenceStore preferences;
    /** The premium banner of the checklist editor. */
    public final app.create.PremiumBanner billingViews = new app.create.PremiumBanner(this);
    /**
     * Registered in the constructor, before onCreate runs. The label menu action launches it with
     * the current labels as JSON.
     */
    public final ActivityResultLauncher labelLauncher;

    static {
        DEFAULT_MODE = 0;
    }

    public ItemEditActivity() {
        StartActivityForResult contract = new StartActivityForResult();
        labelLauncher = registerForResult(new LabelResultHandler(this), contract);
    }

    /**
     * Subclass hook taking inset values in the order left, top, right, bottom.
     */
    public abstract void applyInsets(int left, int top, int right, int bottom);

    /**
     * Shown by finishOrShowUpgrade in place of finishing the screen.
     */
    public abstract void showPremiumUpgrade();

    /**
     * Called in onCreate after the toolbar and chip views are found but before the item is loaded,
     * so at that point item is still null.
     */
    public abstract void setupViews();

    /**
     * Called once the item is loaded and its baseline values are recorded, before the label and
     * reminder chips are refreshed.
     */
    public abstract void bindItem(Ruppu item);

    /**
     * Layout passed to setContentView in onCreate.
     */
    public abstract int getLayoutResId();

    /**
     * Called from onCreateOptionsMenu. visible is false, and the other arguments are null, when
     * the menu is hidden or the item type has no title string.
     */
    public abstract void setShareAction(boolean visible, Intent intent, Drawable icon, String title);

    public abstract void onBillingReady(BillingState billingState);

    /**
     * Called after the done toggle and at the end of every updateReminderUi call.
     */
    public abstract void updateDoneState();

    public abstract View getRootView();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and shared element transitions are configured before super.onCreate and
        // setContentView, because requestFeature only works before content is added to the window.
        getWindow().requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);
        String transitionName = String.valueOf(getIntent().getIntExtra("extra_id", -1));
        Log.e("EditActivityImpl", "onCreate: transition name = " + transitionName);
        // The content view's transition name is the item id as text, for example extra_id 42 gives
        // "42", and a missing id gives "-1".
        findViewById(android.R.id.content).setTransitionName(transitionName);
        findViewById(android.R.id.content).setBackgroundColor(ColorResolver.getColor(this, R.color.app_background));
        setEnterSharedElementCallback(new NonNullSharedElementCallback(0));
        setExitSharedElementCallback(new NonNullSharedElementCallback(1));

        // Enter transition eases in over 150 ms, and the exit transition below decelerates over
        // the same 150 ms. Both target only the content view and move along a curved path.
        SharedElementTransition enterTransition = new SharedElementTransition();
        enterTransition.setInterpolator(new EaseInterpolator());
        enterTransition.addTarget(android.R.id.content);
        enterTransition.setPathMotion(new CurvePathMotion());
        enterTransition.setDuration(150L);

        SharedElementTransition exitTransition = new SharedElementTransition();
        exitTransition.setInterpolator(new DecelerateInterpolator());
        exitTransition.setPathMotion(new CurvePathMotion());
        exitTransition.addTarget(android.R.id.content);
        exitTransition.setDuration(150L);

        getWindow().setSharedElementEnterTransition(enterTransition);
        getWindow().setSharedElementExitTransition(exitTransition);

        // The launch action sets one of two flags. openFromNotification gates the review request
        // at the end of onCreate.
        if ("action_open_from_notification"
                .equals(getIntent().getAction())) {
            openFromNotification = true;
        }
        if ("action_file_from_notification"
                .equals(getIntent().getAction())) {
            fileFromNotification = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        // Preferences are read later by the delete action to decide whether to confirm.
        preferences = new PreferenceStore(this);
        dateTimePicker = new AlarmScheduler(this, this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(null);
        labelChipGroup = findViewById(R.id.label_chips);
        reminderChip = findViewById(R.id.reminder_chip);

        // Snooze targets are computed once per creation from the current time, so they are not
        // updated while the screen stays open.
        Calendar c = Calendar.getInstance();
        long ms = System.currentTimeMillis();
        c.setTime(new Date(ms));

        // get next 4 hours time, unless that is 22:00 or later
        int laterHour = c.get(Calendar.HOUR_OF_DAY) + 4;
        // At 14:30 laterHour is 18, so earlyAlarmTime becomes 18:00:00 today. At 19:10 laterHour
        // is 23, so the branch is skipped and earlyAlarmTime keeps its 0 default.
        if (laterHour < 22) {
            c.set(Calendar.HOUR_OF_DAY, laterHour);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            earlyAlarmTime = c.getTime().getTime();
        }

        // get next morning's time
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
        // Calendar is lenient by default, so adding one day at month end rolls over, for example
        // 31 January becomes 1 February at 08:00. The hour, minute and second are reset whether or
        // not the early branch ran.
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        morningAlarmTime = c.getTime().getTime();
        // Asks for the menu to be rebuilt so the snooze titles use the times just computed.
        invalidateOptionsMenu();
        setupViews();

        // These flags let the content draw behind the status and navigation bars. The insets
        // listener registered next then delivers the bar sizes.
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new LabelResultHandler(ItemEditActivity.this));

        int id = getIntent().getIntExtra("extra_id", -1);
        // Without an id there is nothing to load, so the screen finishes. The return stops the
        // rest of onCreate, which would otherwise use a null item.
        if (id == -1) {
            Toast.makeText(this, "no value passed", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ItemViewModel viewModel =
                (ItemViewModel) new ViewModelProvider((ViewModelOwner) this).get(ItemViewModel.class);
        itemRepository = viewModel.repository;
        // Observation starts before the item is read, so onChanged can already fire while the rest
        // of onCreate runs.
        itemRepository.getLiveItems().observe(this, this);
        // getById returns the item directly. The lines below assume it exists for the id passed
        // in.
        item = itemRepository.getById(id);
        labels = item.getLabels();
        // alarmTime starts equal to originalAlarmTime, so updateReminderUi initially finds no
        // alarm change.
        originalAlarmTime = item.getAlarmTime();
        alarmTime = item.getAlarmTime();
        originalDone = item.isCompleted();
        labelsText = ItemTools.labelsToJson(labels);
        // Only list items (type 3) and data items (type 11) get a serialized snapshot. These
        // snapshots let the done toggle and clearReminderAndSave rebuild content from the loaded
        // state.
        if (item.getType() == 3)
            listText = ReminderStore.serializeLines(item.getListItems());
        if (item.getType() == 11)
            extraText = ItemUtils.serializeItems(item.getData());
        bindItem(item);
        // On recreation the chips are skipped here because onRestoreInstanceState, which runs
        // after onCreate, rebuilds them from the saved labels and alarm.
        if (savedInstanceState == null) {
            refreshLabelChips();
            updateReminderUi(item.getAlarmTime());
        }

        GoogleSignInAccount account = GoogleSignInHelper.getLastSignedInAccount(this);
        if (account != null) {
            googleToken = account.getIdToken();
        }
        Log.e("EditActivityImpl", "setupGoogleSignIn: token = " + (googleToken != null ? "<present>" : null));

        // The in-app review request only runs when the screen was opened from a notification and
        // at least three items exist. With two items the method returns here.
        if (openFromNotification) {
            int size = itemRepository.getAll().size();
            Log.e("EditActivityImpl", "review flow: wellelix count is " + size);
            if (size < 3) {
                return;
            }
            Context applicationContext = getApplicationContext();
            // Falls back to the activity when no application context is available.
            Context context = applicationContext == null ? this : applicationContext;
            Object[] logArgs = new Object[1];
            ReviewManager manager = new ReviewManager(context);
            Presenter reviewFlow = new Presenter(manager);
            ReviewManager reviewManager = (ReviewManager) reviewFlow.delegate;
            PlayLogger logger = ReviewManager.LOGGER;
            logArgs[0] = reviewManager.packageName;
            logger.info("requestInAppReview (%s)", logArgs);
            Task request;
            // Without a review service connection, the request becomes an already failed task with
            // error code -1. Its status message holds the known text for that code, or an empty
            // string when the code has no entry.
            if (reviewManager.service == null) {
                Integer errorCode = -1;
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Object[] errorArgs = new Object[2];
                errorArgs[0] = errorCode;
                HashMap messages = ReviewErrorCodes.messages;
                errorArgs[1] = !messages.containsKey(errorCode) ? ""
                        : (String) messages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ReviewErrorCodes.names.get(errorCode) + ")";
                String errorMessage = String.format(locale, "Review Error(%d): %s", errorArgs);
                Status status = new Status(-1, errorMessage);
                request = MiscUtils.forException(new ReviewFailure(status));
            } else {
                // The completion source is queued in the client's pending tasks under the client
                // lock, with a listener attached to its task. The connection counter is
                // incremented in every case, and a count above zero only logs that a connection
                // exists.
                CompletionSource source = new CompletionSource();
                ReviewServiceClient client = reviewManager.service;
                ReviewRunnable requestRunnable = new ReviewRunnable(reviewManager, source, source, 2);
                synchronized (client.lock) {
                    client.pendingTasks.add(source);
                    source.task.addOnCompleteListener(new PendingTaskListener(client, source, 1));
                }
                synchronized (client.lock) {
                    if (client.connectionCount.getAndIncrement() > 0) {
                        PlayLogger clientLogger = client.logger;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", PlayLogger.format(clientLogger.tag, "Already connected to the service.", noArgs));
                        }
                    }
                }
                // The connect runnable wraps the request runnable and runs on the client's handler
                // thread. The returned task completes when the request does.
                ReviewRunnable connectRunnable = new ReviewRunnable(client, source, requestRunnable, 0);
                client.getHandler().post(connectRunnable);
                request = source.task;
            }
            // The result of either branch, failed or pending, goes to the same completion
            // listener.
            request.addOnCompleteListener(new ReviewCompleteListener(this, 2, reviewFlow));
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before the dialog shows, so a later back press leaves directly
        // unless something sets the flag again.
        if (discardDialogPending) {
            discardDialogPending = false;
            AlertDialogBuilder alertDialog = new AlertDialogBuilder(this);
            alertDialog.prepare();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // Inflating against the decor view with attach false resolves layout parameters
                // while leaving the view for the dialog to add.
                android.view.View v = inflater.inflate(R.layout.layout_common_dialog, (ViewGroup) getWindow().getDecorView(), false);
                if (v != null)
                    ((AlertParams) alertDialog.params).view = v;
            }
            alertDialog.setPositiveButton(android.R.string.ok, new DialogClickListener(this, DEFAULT_MODE));
            alertDialog.setNegativeButton(getString(android.R.string.cancel), new DialogClickListener(this, DEFAULT_MODE + 1));
            activeDialog = alertDialog.create();
            activeDialog.show();
            return;
        }
        // With nothing pending, the back key leaves through the same path as a save.
        finishOrShowUpgrade();
    }

    public final void finishOrShowUpgrade() {
        // Assigns menuHidden inside the condition. It only fires once billingState is set and the
        // menu is not yet hidden, and only when WellelixApp.followSystemTheme is false. The first
        // call then hides the menu and shows the upgrade instead of finishing, and the next call
        // finishes because menuHidden is now true.
        if (billingState != null && !menuHidden && (menuHidden = !WellelixApp.followSystemTheme)) {
            // Clearing the pending flag hides the save item and stops the back key from asking
            // again while the upgrade is shown.
            discardDialogPending = false;
            invalidateOptionsMenu();
            showPremiumUpgrade();
            return;
        }
        // finishAfterTransition plays the shared element exit transition set in onCreate before
        // the activity closes.
        finishAfterTransition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("EditActivityImpl", "onConfigurationChanged: dialog open = "+dateTimePicker.dialogOpen);
        // A date or time picker that was open when the configuration changed is shown again.
        if (dateTimePicker.dialogOpen)
            dateTimePicker.restore();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so item is loaded. The restored alarm is re-checked against
        // originalAlarmTime, which also restores the pending-save state.
        alarmTime = savedInstanceState.getLong("saved_alarm");
        Log.e("EditActivityImpl", "onRestoreInstanceState: alarm "+alarmTime );
        updateReminderUi(alarmTime);
        // Saved labels replace both the field and the item's own labels before the chips are
        // rebuilt.
        labels = ItemTools.labelsFromJson(savedInstanceState.getString("saved_labels"));
        item.setLabels(labels);
        refreshLabelChips();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("saved_alarm", alarmTime);
        outState.putString("saved_labels", ItemTools.labelsToJson(labels));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_note_edit, menu);
        // Group dividers use the menu's own switch when available, and otherwise the compat call
        // on API 28 and later. Older menus have no dividers.
        if (menu instanceof GroupDividerMenu) {
            ((GroupDividerMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MenuCompat.setGroupDividerEnabled(menu, true);
        }
        saveMenuItem = menu.findItem(R.id.action_save);
        tintMenuItem(saveMenuItem);
        doneMenuItem = menu.findItem(R.id.action_toggle_done);
        tintMenuItem(doneMenuItem);
        editMenuItem = menu.findItem(R.id.action_edit);
        tintMenuItem(editMenuItem);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        tintMenuItem(deleteMenuItem);
        MenuItem infoMenuItem = menu.findItem(R.id.action_info);
        tintMenuItem(infoMenuItem);
        shareMenuItem = menu.findItem(R.id.action_share);
        startMenuItem = menu.findItem(R.id.action_start_alarm);
        endMenuItem = menu.findItem(R.id.action_end_alarm);
        snoozeMenuItem = menu.findItem(R.id.action_snooze_start);
        tomorrowMenuItem = menu.findItem(R.id.action_snooze_morning);
        MenuItem labelMenuItem = menu.findItem(R.id.action_label);
        // Share, start, end, snooze and tomorrow items keep their own icon colors, since only the
        // items passed to tintMenuItem are recolored.
        tintMenuItem(labelMenuItem);
        int iconRes;
        // The item type picks the share icon. Types 4, 6, 7 and 8 share the photo icon, and any
        // other unlisted type, such as 3, gets the description icon.
        switch (item.getType()) {
            case 0:
                iconRes = R.drawable.contact_24px;
                break;
            case 1:
                iconRes = R.drawable.link_24px;
                break;
            case 2:
                iconRes = R.drawable.note_24px;
                break;
            case 4:
            case 6:
            case 7:
            case 8:
                iconRes = R.drawable.photo_24px;
                break;
            case 5:
                iconRes = R.drawable.geo_24px;
                break;
            case 9:
                iconRes = R.drawable.calendar_month_24px;
                break;
            case 10:
                iconRes = R.drawable.alarm_24px;
                break;
            default:
                iconRes = R.drawable.ic_sharp_description_24_dark;
                break;
        }
        Drawable icon = DrawableResolver.getDrawable(this, iconRes);
        int stringRes;

        // Unlisted types get stringRes 0. For example, a type 3 list passes visible false to
        // setShareAction below, even though an intent is built for it.
        switch (item.getType()) {
            case 0:
                stringRes = R.string.contact;
                break;
            case 1:
                stringRes = R.string.link;
                break;
            case 2:
                stringRes = R.string.note;
                break;
            case 4:
            case 6:
            case 7:
            case 8:
                stringRes = R.string.image;
                break;
            case 5:
                stringRes = R.string.location;
                break;
            case 9:
                stringRes = R.string.calendar;
                break;
            case 10:
                stringRes = R.string.alarm;
                break;
            default:
                stringRes = 0;
                break;
        }
        Intent shareIntent = ItemTools.buildIntent(this, item);
        if(!menuHidden)
            setShareAction(stringRes > 0, shareIntent,icon, stringRes > 0 ? getString(stringRes) : null);
        else
            setShareAction(false,null,(Drawable) null,null);
        return super.onCreateOptionsMenu(menu);
    }

    public final void tintMenuItem(MenuItem item) {
        Drawable saveIcon = item.getIcon();
        if (saveIcon == null)
            return;
        // Enabled items are tinted with full alpha 255, and disabled items with alpha 55, so
        // onPrepareOptionsMenu re-tints after every enable change.
        DrawableTint.applyTint(saveIcon, ColorBlender.withAlpha(ColorResolver.getColor(this, R.color.toolbar_item_color), item.isEnabled() ? 255 : 55));
        item.setIcon(saveIcon);
    }

    public final void setDiscardDialogPending(boolean discardDialogPending) {
        this.discardDialogPending = discardDialogPending;
        // Rebuilding the menu lets the save item's visibility follow the new flag.
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after onCreateOptionsMenu has stored the menu item fields it uses. The done icon
        // and title show the opposite action to the current completion state.
        doneMenuItem.setIcon(item.isCompleted() ? R.drawable.check_circle_24px : R.drawable.incomplete_circle_24px);
        tintMenuItem(doneMenuItem);
        doneMenuItem.setTitle(getString(item.isCompleted() ? R.string.title_mark_not_done : R.string.title_mark_done));
        saveMenuItem.setVisible(discardDialogPending);

        // Completed items cannot be edited or deleted from the menu.
        editMenuItem.setEnabled(!item.isCompleted());
        tintMenuItem(editMenuItem);
        deleteMenuItem.setEnabled(!item.isCompleted());
        tintMenuItem(deleteMenuItem);

        // Only types 0, 1, 2, 3 and 5 offer the share menu item, which builds an encrypted export
        // file.
        shareMenuItem.setVisible(item.getType() == 0 || item.getType() == 1 || item.getType() == 2
                || item.getType() == 3 || item.getType() == 5);
        startMenuItem.setTitle(String.format(Locale.getDefault(),getString(R.string.alarm_start_at), ImageDecoder.formatLabel(item.getReminderTime(),this)));
        endMenuItem.setTitle(String.format(Locale.getDefault(),getString(R.string.alarm_end_at), ImageDecoder.formatLabel(item.getOriginalReminderTime(),this)));

        // The end item only shows when the reminder time has moved away from the original reminder
        // time.
        endMenuItem.setVisible(item.getReminderTime() != item.getOriginalReminderTime());
        Format df = DateFormat.getTimeInstance(DateFormat.SHORT);
        // Snooze is offered only when earlyAlarmTime was computed, which means before 18:00 when
        // the screen was created.
        snoozeMenuItem.setVisible(earlyAlarmTime > 0L);
        if (snoozeMenuItem.isVisible())
            snoozeMenuItem.setTitle(String.format(Locale.getDefault(),getString(R.string.action_snooze_custom),df.format(Long.valueOf(earlyAlarmTime))));
        tomorrowMenuItem.setTitle(String.format(Locale.getDefault(),getString(R.string.action_snooze_morning),df.format(Long.valueOf(morningAlarmTime))));

        // The delayed transition animates the toolbar when its items are cleared or change.
        TransitionManager.beginDelayedTransition(toolbar);
        if (menuHidden)
            toolbar.getMenu().clear();

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before leaving. Going through onBackPressed makes the up button
        // show the same confirmation or upgrade screen as the back key.
        if (item.getItemId() == android.R.id.home) {
            android.view.View focusedView = getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                focusedView.clearFocus();
            }
            onBackPressed();
        } else if (item.getItemId() == R.id.action_save) {
            saveItem(this.item);

        } else if (item.getItemId() == R.id.action_toggle_done) {
            // Toggling restores the list lines or data from the snapshot taken in onCreate, so
            // unsaved content edits are replaced by the loaded content.
            this.item.setCompleted(!this.item.isCompleted());
            hasChanges = originalDone != this.item.isCompleted();
            updateDoneState();
            if(this.item.getType() == 3)
                this.item.setLines(ReminderStore.loadLines(listText));
            if(this.item.getType() == 11)
                this.item.setData(ItemUtils.deserializeItems(extraText));
        } else if (item.getItemId() == R.id.action_edit) {
            clearReminderAndSave();
        } else if (item.getItemId() == R.id.action_delete) {

            // Deletion asks for confirmation unless the preference is stored as false, since it
            // defaults to true. The dialog only appears when the layout inflates.
            if (((SharedPreferences) preferences.prefs).getBoolean("key_confirm_delete", true)) {
                AlertDialogBuilder alertDialog = new AlertDialogBuilder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    android.view.View v = inflater.inflate(R.layout.layout_delete_dialog, (ViewGroup) getWindow().getDecorView(), false);
                    if (v != null) {
                        ((AlertParams) alertDialog.params).view = v;
                        MaterialCheckBox checkBox = v.findViewById(R.id.checkbox);
                        // The positive button removes forever and gets the dialog's checkbox. The
                        // neutral button moves to trash and is set directly on the params. Cancel
                        // has no listener and only closes the dialog.
                        alertDialog.setPositiveButton(R.string.title_remove_forever, new SettingsDialogClickListener(this, checkBox, DEFAULT_MODE));
                        DialogClickListener trashListener = new DialogClickListener(this, DEFAULT_MODE + 2);
                        AlertParams params = (AlertParams) alertDialog.params;
                        params.neutralButtonText = params.context.getText(R.string.title_move_trash);
                        ((AlertParams) alertDialog.params).neutralButtonListener = trashListener;
                        alertDialog.setNegativeButton(getString(android.R.string.cancel), null);
                        activeDialog = alertDialog.create();
                        activeDialog.show();
                    }
                }

            } else {
                deleteItemAndFinish();
            }
        } else if (item.getItemId() == R.id.action_label) {
            Intent i = new Intent(this, LabelActivity.class);
            i.putExtra("current_labels", ItemTools.labelsToJson(this.item.getLabels()));
            labelLauncher.launch(i);
        } else if (item.getItemId() == R.id.action_snooze_start) {
            // Both snooze choices only change alarmTime and refresh the chip. Nothing is stored
            // until the item is saved.
            alarmTime = earlyAlarmTime;
            updateReminderUi(alarmTime);
        } else if (item.getItemId() == R.id.action_snooze_morning) {
            alarmTime = morningAlarmTime;
            updateReminderUi(alarmTime);
        } else if (item.getItemId() == R.id.action_snooze_custom) {
            Calendar minDate = Calendar.getInstance();
            minDate.setTimeInMillis(System.currentTimeMillis());

            Calendar maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis(System.currentTimeMillis());
            maxDate.set(Calendar.DAY_OF_MONTH, minDate.get(Calendar.DAY_OF_MONTH) - 1);
            dateTimePicker.showDatePicker(minDate, maxDate);
        } else if (item.getItemId() == R.id.action_share) {
            // A copy of this.item: clearing labels, alarm, subtitle, note and extra below leaves the
            // item being edited as it is.
            Ruppu sharedItem = ItemUtils.fromJson(ItemUtils.toJson(this.item));
            sharedItem.setLabels(Collections.emptyList());
            sharedItem.setAlarmEnabled(false);
            sharedItem.setSubtitle("");
            sharedItem.setNote("");
            sharedItem.setExtra("");

            // The Gson output is parsed back into a tree so the notification_id key can be removed
            // before export.
            JsonObject object = MiscUtils.parseJson(new Gson().toJson(sharedItem)).getAsJsonObject();
            object.remove("notification_id");
            String json = object.toString();
            try {

                // The encrypted text is written to a cache file and shared through the
                // FileProvider. The authority string must match a provider declared for the app,
                // and the read grant lets the receiving app open the URI.
                String exportJson = CryptoHelper.encrypt(json);
                Log.e("EditActivityImpl", "EXPORT: "+ exportJson);
                File exportFile = createExportFile(this, exportJson, sharedItem);
                Intent send = new Intent(Intent.ACTION_SEND);
                Uri u = FileProvider.getUriForFile(this, "it.wellelix.provider",exportFile);
                send.putExtra(Intent.EXTRA_TEXT, getString(R.string.action_share));
                send.setType("application/octet-stream");
                send.putExtra(Intent.EXTRA_STREAM, u);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, null));
            } catch (Exception e) {
                Toast.makeText(this, "Error: could not share Ruppu: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Marks the item active and cancels its scheduled alarm. It then removes the alarm and labels,
     * drops empty list lines, stores the item, refreshes widgets and closes the screen.
     */
    public final void clearReminderAndSave() {
        item.setActive(true);
        AlarmManager am =
                (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        Ruppu wellelix = item;
        Log.e("AlarmReminder", "setReminder: cancel reminder for item id " + wellelix.getId());
        Intent i = new Intent(this, AlarmReceiver.class);
        i.putExtra("extra_item",
                wellelix.getId());
        // Cancelling only works if this PendingIntent matches the scheduled one: the same receiver
        // class and the item id as request code. Extras do not take part in PendingIntent
        // matching.
        PendingIntent alarmIntent =
                PendingIntent.getBroadcast(this,
                        wellelix.getId(), i,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.cancel(alarmIntent);
        item.setAlarmTime(0L);
        item.setLabels(new ArrayList<>());
        item.setModifiedAt(System.currentTimeMillis());
        if (item.getType() == 3) {
            ArrayList items = ReminderStore.loadLines(listText);
            // Lines are walked from the end so a removal does not shift lines that are still
            // unvisited. For example, "a", "", "b" becomes "a", "b".
            for (int i1 = items.size() - 1; i1 >= 0; i1--) {
                ReminderLine line = (ReminderLine) items.get(i1);
                if(line.getText().isEmpty()) {
                    items.remove(line);
                }
            }
            item.setLines(items);
        }
        itemRepository.insert(item);
        ItemUtils.refreshWidgets(this, item.getKey());
        finishAfterTransition();
    }

    /**
     * Cancels the alarm with the same PendingIntent as clearReminderAndSave, then deletes the item
     * by id and closes the screen.
     */
    public final void deleteItemAndFinish() {
        AlarmManager am =
                (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        Ruppu wellelix = item;
        Log.e("AlarmReminder", "setReminder: cancel reminder for item id " + wellelix.getId());
        Intent i = new Intent(this, AlarmReceiver.class);
        i.putExtra("extra_item",
                wellelix.getId());
        PendingIntent alarmIntent =
                PendingIntent.getBroadcast(this,
                        wellelix.getId(), i,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.cancel(alarmIntent);
        itemRepository.deleteById(item.getId());
        finishAfterTransition();
    }

    public void saveItem(Ruppu wellelix) {
        Log.e("EditActivityImpl", "save: "+wellelix.getAlarmTime());
        wellelix.setModifiedAt(System.currentTimeMillis());
        // The on-screen alarm is kept only when alarmChanged is true. Otherwise the loaded time is
        // written back, so an unchanged chip cannot alter the stored alarm.
        item.setAlarmTime(alarmChanged ? alarmTime : originalAlarmTime);

        itemRepository.insert(wellelix);
        ItemUtils.refreshWidgets(this, wellelix.getKey());
        android.view.View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            focusedView.clearFocus();
        }
        // After storing, the screen closes or shows the upgrade, like the back key does.
        finishOrShowUpgrade();
    }

    @Override
    public final void onPremiumStatus(boolean status, boolean rtlEnabled) {
        Log.e("EditActivityImpl", "user is premium = "+status);
        // Only non-premium users get a native ad load. The AdManager is kept in premiumDialog.
        if (!status) {
            AdManager adManager = new AdManager(this);
            premiumDialog = adManager;
            adManager.nativeListener = new LabelResultHandler(this);
            adManager.loadNative();
        }
    }

    @Override
    public final void onAlarmPicked(long time) {
        alarmTime = time;
        updateReminderUi(time);
    }

    public final void refreshLabelChips() {
        // Layouts without a label chip group skip the refresh.
        if (labelChipGroup == null) return;
        // The group is hidden for an empty list and rebuilt from scratch on each call, with one
        // chip per label in list order.
        labelChipGroup.setVisibility(labels.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        labelChipGroup.removeAllViews();
        for (ItemTag label : (List<ItemTag>) labels) {
            Chip chip = new Chip(this,null);
            chip.setText(label.getName());
            chip.setEnsureMinTouchTargetSize(false);
            chip.setOnClickListener(new LabelClickListener(this, 0));
            labelChipGroup.addView(chip);
        }
    }

    public final void updateReminderUi(long time) {
        // Visibility follows the time argument, while the change check below always uses the
        // alarmTime field.
        reminderChip.setVisibility(time > 0L ? android.view.View.VISIBLE : android.view.View.GONE);
        String original = dateTimePicker.formatTime(originalAlarmTime);
        // The comparison uses formatted text, so two times that format to the same string count as
        // unchanged. Its result also overwrites discardDialogPending, clearing any earlier pending
        // state.
        alarmChanged = !dateTimePicker.formatTime(alarmTime).equals(original);
        setDiscardDialogPending(alarmChanged);
        updateDoneState();
        Log.e("EditActivityImpl", "updateReminderContainer: alarm changed = "+ alarmChanged );
        reminderChip.setText(dateTimePicker.formatTime(time));
        // Listeners are rebound on every call so the chip's click handler receives the time just
        // shown.
        reminderChip.setOnCloseIconClickListener(new LabelClickListener(this, 1));
        reminderChip.setOnClickListener(new DateRangeClickListener(this, time, 1));
    }

    public static File createExportFile(Context context, String fileJson, Ruppu wellelix) throws IOException {
        String name = "";
        // Only types 0 to 5 get a prefix. Any other type leaves the name empty, e.g. a note
        // becomes note_<millis>.wellelix.
        if (wellelix.getType() == 0)
            name = "contact";
        else if (wellelix.getType() == 1)
            name = "link";
        else if (wellelix.getType() == 2)
            name = "note";
        else if (wellelix.getType() == 3)
            name = "list";
        else if (wellelix.getType() == 4)
            name = "image";
        else if (wellelix.getType() == 5)
            name = "geo";
        // The file goes into the app cache directory with a millisecond timestamp, for example
        // note_<millis>.wellelix. The writer is closed even when writing fails, and an IOException
        // reaches the caller.
        File file = new File(context.getCacheDir(), CodeUtils.builderOf2(name, "_")
                .append(System.currentTimeMillis()).append(".wellelix").toString());
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(fileJson);
        }
        return file;
    }

    @Override
    public final void onChanged(Object payload) {
        // The payload is the whole item list. Only the entry with this screen's id is handled.
        for (Ruppu wellelix : (List<Ruppu>) payload) {
            if (wellelix.getId() == item.getId()) {
                // A completed item gets a notification built for its type: list lines for type 3,
                // data for type 11, and otherwise the decoded image, title, text and link. Any
                // other item has its notification with the same id cancelled.
                if (wellelix.isCompleted()) {
                    NotificationHelper helper = new NotificationHelper(this);
                    ImageDecoder note;
                    if (wellelix.getType() == 3)
                        note = new ImageDecoder(wellelix.getId(), wellelix.getTitle(), wellelix.getListItems());
                    else if (wellelix.getType() == 11)
                        note = new ImageDecoder(wellelix.getId(), wellelix.getData());
                    else {
                        note = new ImageDecoder(ImageDecoder.decodeImage(wellelix.getNotificationImage()), wellelix.getTitle(), wellelix.getNotificationText(), wellelix.getId());
                        note.link = wellelix.getNotificationLink();
                    }
                    note.type = wellelix.getType();
                    helper.postNotification(note, false);
                } else {
                    NotificationCompatManager manager = new NotificationCompatManager(this);
                    manager.cancel(wellelix.getId());
                }
                if (item.getId() == wellelix.getId())
                    item.setCompleted(wellelix.isCompleted());
                Presenter presenter = new Presenter(this, 22);
                // Items with an alarm time go through update, and items without one go through
                // create.
                if (wellelix.getAlarmTime() != 0L)
                    presenter.update(wellelix);
                else
                    presenter.create(wellelix);
            }
        }
        // Rebuilding the menu lets the done icon, titles and enabled states reflect the completion
        // flag just synced.
        invalidateOptionsMenu();
    }

    @Override
    public final void onDestroy() {
        // An open picker dialog and any active dialog are closed before destruction, so no dialog
        // stays attached to the window being torn down.
        PickerDialogHelper dialogHelper = (PickerDialogHelper) dateTimePicker.dialogHelper;
        if(dialogHelper != null) {
            dialogHelper.close(false, false);
            dateTimePicker.dialogHelper = null;
        }
        if (activeDialog != null && activeDialog.isShowing())
            activeDialog.closeDialog();
        super.onDestroy();
    }
}
