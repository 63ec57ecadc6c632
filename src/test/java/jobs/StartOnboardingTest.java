/*
 * Walks the app from its start through launch routing, onboarding, the stepper, sign-in, first
 * selection, the paywall, the tutorial replay and settings, checking preferences, scheduled work
 * and which screen opens next. Screens are built through start, which records them for cleanup and
 * idles the main looper. Navigation is read from the app-wide queue of started activities:
 * lastStarted drains that queue, and follow asserts the expected class and builds that screen from
 * the very intent that was sent. Preferences live in the default file and are written with commit,
 * so a screen built right after sees them. tearDown restores the theme settings and stops
 * welcome-screen timers so that no test leaks state into the next.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import billing.BillingState;
import compat.NightModeHelper;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.ads.AOAActivity;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.stepper.Stepper;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.FirstSelectionActivity;
import it.wellelix.ui.intro.LaunchActivity;
import it.wellelix.ui.intro.NotificationPermissionActivity;
import it.wellelix.ui.intro.OnBoardingActivity;
import it.wellelix.ui.intro.StepperActivity;
import it.wellelix.ui.intro.TutorialActivity;
import it.wellelix.ui.intro.WallActivity;
import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.settings.SettingsActivity;
import lifecycle.ActivityCallbacks;
import model.Ruppu;
import queue.WorkScheduler;
import signin.GoogleSignInHelper;
import standin.DriveServer;
import standin.WellelixServer;
import steps.StepItemView;

/** Jobs 1-4 and 26: app start, launch routing, onboarding, tutorial replay, settings. */
@RunWith(RobolectricTestRunner.class)
public class StartOnboardingTest {
    /**
     * Every activity built by start is kept here so tearDown can reach welcome screens whose slide
     * timers are still running.
     */
    private final List<Activity> started = new ArrayList<>();
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
        // Opens the default preferences file (package name plus "_preferences", private mode), the
        // same file the screens read and write.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    @After
    public void tearDown() {
        // The welcome screen's slide timer runs on its own thread until paused.
        for (Activity a : started) if (a instanceof OnBoardingActivity && ((OnBoardingActivity) a).slideTimer != null) ((OnBoardingActivity) a).slideTimer.cancel();
        TestSupport.resetDatabases();
        // Night mode and the follow-system flag are static, so a test that changed the theme would
        // otherwise change every later test.
        NightModeHelper.setNightMode(-1);
        WellelixApp.followSystemTheme = true;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist once it returns.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        started.add(a);
        // Idling runs the navigation or loading a screen posts while starting, before the test
        // looks at the started-activity queue.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The last activity started since the last look (the queue is app-wide), or null. */
    private Intent lastStarted() {
        Intent last = null;
        // The loop drains the whole queue and skips intents with no component, such as ACTION_VIEW
        // links, keeping the last explicit one. Drained intents are gone, so the next call only
        // sees activities started after this one; a null means no screen was opened.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (i.getComponent() != null) last = i;
        return last;
    }

    /** The screen started last, created from its intent. */
    private Activity follow(Class<? extends Activity> expected) {
        Intent next = lastStarted();
        assertNotNull("nothing started", next);
        // Comparing by class name alone leaves the intent's extras untouched, and start then
        // builds the screen from that same intent, extras included.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    @Test
    public void appStartAppliesThemeResetsSyncAndSchedulesSync() {
        WellelixApp wa = (WellelixApp) app;
        // The application's onCreate has already run when the test begins, so these checks see the
        // state a fresh start leaves: sync state off, mode -1, and one periodic
        // "SyncWellelixItems" entry with 3600000L in its h field.
        assertFalse(prefs.getBoolean("key_sync_state", true));
        assertEquals(-1, NightModeHelper.mode);
        List<WorkScheduler.Work> work = WorkScheduler.getWork("SyncWellelixItems");
        assertEquals(1, work.size());
        assertTrue(work.get(0).request.workSpec.isPeriodic());
        assertEquals(3600000L, work.get(0).request.workSpec.h);
        // The callbacks list is a private field of Application, read by reflection, to prove an
        // ActivityCallbacks instance was registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof ActivityCallbacks));

        // commit writes at once, so the repeated onCreate reads theme 2 and a sync state of true;
        // it must apply mode 2 and reset the sync state to false.
        prefs.edit().putInt("key_theme", 2).putBoolean("key_sync_state", true).commit();
        wa.onCreate();
        assertEquals(2, NightModeHelper.mode);
        assertFalse(prefs.getBoolean("key_sync_state", true));
        // A second start must keep the existing unique periodic work rather than add a second
        // entry.
        assertEquals("unique work is kept, not doubled", 1, WorkScheduler.getWork("SyncWellelixItems").size());
        Activity shown = start(OnBoardingActivity.class, new Intent(app, OnBoardingActivity.class));
        // A screen built after the theme change must come up with the night bit set in its
        // configuration's uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, shown.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void launchRoutesFirstRunToOnboardingAndLaterRunHome() {
        // The launcher's expiry check stays in force: past the cutoff it shows consent and goes nowhere.
        LaunchActivity launch = start(LaunchActivity.class, new Intent(app, LaunchActivity.class));
        // The consent panel is shown and lastStarted stays null, so the launcher opens no screen
        // here.
        assertEquals(View.VISIBLE, launch.consentContainer.getVisibility());
        assertNull(lastStarted());

        AOAActivity aoa = start(AOAActivity.class, new Intent(app, AOAActivity.class));
        // The window-focus call is what moves AOAActivity on; on a first run, with no key_intro
        // yet, it must open the welcome screen on its first slide.
        aoa.onWindowFocusChanged(true);
        OnBoardingActivity first = (OnBoardingActivity) follow(OnBoardingActivity.class);
        assertFalse(first.isFinishing());
        assertEquals(app.getString(R.string.intro_slide1_title), first.slideTitle.getText().toString());

        // Marks onboarding as done, turns the backend off and grants the notification permission;
        // the welcome screen must then pass through permission, account and wall screens to the
        // main screen, each opened by the one before.
        prefs.edit().putBoolean("key_intro", true).putBoolean("key_use_backend", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start(OnBoardingActivity.class, new Intent(app, OnBoardingActivity.class));
        follow(NotificationPermissionActivity.class);
        follow(AccountActivity.class);
        follow(WallActivity.class);
        follow(MainActivity.class);
    }

    @Test
    public void onboardingWalksPermissionSkipsSignInAndLeavesWall() {
        OnBoardingActivity intro = start(OnBoardingActivity.class, new Intent(app, OnBoardingActivity.class));
        // Pressing the start button stores key_intro as true before anything else is checked.
        intro.findViewById(R.id.getStart).performClick();
        assertTrue(prefs.getBoolean("key_intro", false));
        NotificationPermissionActivity perm = (NotificationPermissionActivity) follow(NotificationPermissionActivity.class);
        // Nothing opens until the user answers, so the screen stays put.
        assertNull("waits for the permission", lastStarted());
        perm.findViewById(R.id.btn_allow_notifications).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(perm).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // The result is delivered by hand with DENIED; a refused permission still moves onboarding
        // on to the account screen.
        perm.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Backend on, nobody signed in: the account screen offers sign-in and skip.
        AccountActivity account = (AccountActivity) follow(AccountActivity.class);
        assertEquals(View.VISIBLE, account.signInButton.getVisibility());
        assertEquals(View.VISIBLE, account.continueButton.getVisibility());
        // Skipping sign-in must queue exactly one one-time "SyncWellelixItemsOnce" entry before
        // the wall opens.
        account.continueButton.performClick();
        assertEquals(1, WorkScheduler.getWork("SyncWellelixItemsOnce").size());
        WallActivity wall = (WallActivity) follow(WallActivity.class);
        assertEquals(View.VISIBLE, wall.scrollView.getVisibility());
        assertTrue(wall.priceText.getText().toString().contains("9.99"));
        // While nothing is bought, the wall opens no further screen and back does not finish it;
        // only the home menu item leaves, storing WALL_SHOW as false and opening the main screen.
        assertNull("the wall stays while unpaid", lastStarted());
        wall.onBackPressed();
        assertFalse(wall.isFinishing());
        shadowOf(wall).clickMenuItem(android.R.id.home);
        assertFalse(prefs.getBoolean("WALL_SHOW", true));
        follow(MainActivity.class);
    }

    @Test
    public void stepperPutsPermissionStepFirstUntilGrantedThenOpensAccount() {
        prefs.edit().putBoolean("key_intro", true).commit();
        StepperActivity stepper = start(StepperActivity.class, new Intent(app, StepperActivity.class));
        // With the permission missing the stepper shows five steps, the permission step first, and
        // clears key_intro even though it was set beforehand.
        assertEquals(5, stepper.stepper.steps.size());
        assertFalse("cleared while the permission is missing", prefs.getBoolean("key_intro", true));
        StepItemView action = (StepItemView) stepper.stepper.steps.get(0);
        assertEquals(app.getString(R.string.stepper_5_title), action.titleView.getText().toString());
        action.nextButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(stepper).getLastRequestedPermission();
        // The permission is granted in the shadow before the result is delivered, so any later
        // permission check by the screen sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        stepper.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // After the grant the next step shows its start badge.
        assertEquals(View.VISIBLE, ((StepItemView) stepper.stepper.steps.get(1)).startBadge.getVisibility());
        // Granted now: the four intro steps only; next through them, the last one completes.
        stepper.showSteps();
        List<?> steps = stepper.stepper.steps;
        assertEquals(4, steps.size());
        // Pressing next on each of the four steps in order walks to the last one; idling for a
        // second runs completion work posted with a delay, which then sets key_intro and opens the
        // account screen.
        for (Object step : steps) ((StepItemView) step).nextButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(prefs.getBoolean("key_intro", false));
        follow(AccountActivity.class);
    }

    @Test
    public void accountSignInGetsServerUserAndOpensWall() throws Exception {
        WellelixServer server = new WellelixServer();
        DriveServer drive = new DriveServer();
        server.start();
        drive.start();
        try {
            AccountActivity account = start(AccountActivity.class, new Intent(app, AccountActivity.class));
            account.signInButton.performClick();
            // Pressing sign-in starts an activity for a result whose action is the helper's
            // sign-in action; the same intent is reused below to answer it twice.
            ShadowActivity.IntentForResult asked = shadowOf(account).getNextStartedActivityForResult();
            assertEquals(GoogleSignInHelper.ACTION_SIGN_IN, asked.intent.getAction());
            // Cancelled: the sign-in and skip buttons come back.
            shadowOf(account).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            assertEquals(View.VISIBLE, account.signInButton.getVisibility());
            assertEquals(View.VISIBLE, account.continueButton.getVisibility());
            // A successful answer carries the account data built by the helper from the original
            // request intent.
            shadowOf(account).receiveResult(asked.intent, Activity.RESULT_OK,
                    GoogleSignInHelper.resultData("ann@example.com", "Ann", asked.intent));
            Intent wall = null;
            // The server's answer arrives off the main thread and is handled on the main looper,
            // so the loop idles and checks up to 200 times, 25 ms apart, about five seconds, until
            // the wall is started.
            for (int i = 0; i < 200 && wall == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                wall = lastStarted();
            }
            assertNotNull("the wall opens after the server answered", wall);
            assertEquals(WallActivity.class.getName(), wall.getComponent().getClassName());
            // The stored id token is "idtoken:" plus the account's email, and key_author holds the
            // id the server gave that account; both requests below must have reached the server.
            assertEquals("idtoken:ann@example.com", prefs.getString("key_token_id", null));
            assertEquals(server.account("ann@example.com").id, prefs.getString("key_author", null));
            assertTrue(server.requests.contains("POST auth/google/verify"));
            assertTrue(server.requests.contains("GET user/me"));
            // Signed in before: the account screen goes straight on.
            start(AccountActivity.class, new Intent(app, AccountActivity.class));
            follow(WallActivity.class);
        } finally {
            GoogleSignInHelper.signOut(app);
            server.stop();
            drive.stop();
        }
    }

    @Test
    public void firstSelectionKeepsPickedUnsyncedItemsFiveAtMostForFree() {
        WellelixRepository repo = new WellelixRepository(app);
        // Seven notes without a server id and one with "srv-1": only the seven count as unsynced,
        // and confirming stays disabled until something is picked.
        for (int i = 0; i < 7; i++) repo.insert(new Ruppu("note " + i, "text", null));
        Ruppu synced = new Ruppu("synced", "text", null);
        synced.setWellelixId("srv-1");
        repo.insert(synced);
        FirstSelectionActivity pick = start(FirstSelectionActivity.class, new Intent(app, FirstSelectionActivity.class));
        assertEquals("only items without a cloud copy", 7, pick.unsyncedList.size());
        assertFalse(pick.confirmButton.isEnabled());
        assertEquals(View.VISIBLE, pick.selectionCard.getVisibility());
        // Six picks go over the free limit of five: the button turns into unlock and the counter
        // shows the limit text formatted with 5. Clicking the first item again turns the button
        // back to OK.
        for (int i = 0; i < 6; i++) pick.onItemClicked(pick.unsyncedList.get(i), i, null);
        assertEquals(app.getString(R.string.unlock), pick.confirmButton.getText().toString());
        assertEquals(String.format(app.getString(R.string.template_limit), 5), pick.counterText.getText().toString());
        pick.onItemClicked(pick.unsyncedList.get(0), 0, null);
        assertEquals(app.getString(android.R.string.ok), pick.confirmButton.getText().toString());
        pick.confirmButton.performClick();
        // Confirming keeps the five picked notes and the synced one; the two unpicked notes are
        // removed, so eight rows become six.
        assertEquals("5 picked + the synced one", 6, repo.getAll().size());
        follow(AccountActivity.class);
        // Premium lifts the limit.
        BillingState.setPurchased(BillingState.YEARLY, true);
        try {
            // The five kept notes still have no server id, so with two more notes there are seven
            // unsynced items, and a yearly purchase lets all seven be picked with the button
            // staying OK.
            for (int i = 0; i < 2; i++) repo.insert(new Ruppu("more " + i, "text", null));
            FirstSelectionActivity premium = start(FirstSelectionActivity.class, new Intent(app, FirstSelectionActivity.class));
            for (int i = 0; i < 7; i++) premium.onItemClicked(premium.unsyncedList.get(i), i, null);
            assertEquals(app.getString(android.R.string.ok), premium.confirmButton.getText().toString());
        } finally {
            BillingState.setPurchased(BillingState.YEARLY, false);
        }
        // With nothing unsynced the screen moves straight on.
        repo.clear();
        start(FirstSelectionActivity.class, new Intent(app, FirstSelectionActivity.class));
        follow(AccountActivity.class);
    }

    @Test
    public void wallOpensHomeWhenPurchasedAndWhenBackendIsOff() {
        BillingState.setPurchased(BillingState.YEARLY, true);
        try {
            WallActivity wall = start(WallActivity.class, new Intent(app, WallActivity.class));
            // A purchased yearly plan makes the wall finish with RESULT_OK and a true "SUB" extra,
            // store WALL_SHOW as false and open the main screen.
            assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
            assertTrue(shadowOf(wall).getResultIntent().getBooleanExtra("SUB", false));
            assertFalse(prefs.getBoolean("WALL_SHOW", true));
            follow(MainActivity.class);
        } finally {
            BillingState.setPurchased(BillingState.YEARLY, false);
        }
        // With the backend off the wall shows the one-time product's price and still opens the
        // main screen.
        prefs.edit().putBoolean("key_use_backend", false).commit();
        WallActivity off = start(WallActivity.class, new Intent(app, WallActivity.class));
        assertEquals("backend off: the one-time product's plain price", "€24.99", off.priceText.getText().toString());
        follow(MainActivity.class);
    }

    @Test
    public void tutorialReplaysFourStepsReadOnlyAnyNumberOfTimes() {
        // Two runs prove the replay can be repeated: each time the stepper has four steps and the
        // last next closes the screen.
        for (int run = 0; run < 2; run++) {
            TutorialActivity tutorial = start(TutorialActivity.class, new Intent(app, TutorialActivity.class));
            Stepper stepper = tutorial.findViewById(R.id.stepper);
            assertEquals(4, stepper.steps.size());
            for (Object step : stepper.steps) ((StepItemView) step).nextButton.performClick();
            assertTrue("the last step closes the replay", tutorial.isFinishing());
        }
        // The replay never writes key_intro and never opens another screen, so it cannot reset
        // onboarding.
        assertFalse("no onboarding state written", prefs.contains("key_intro"));
        assertNull(lastStarted());
    }

    @Test
    public void settingsThemeChoiceLinksAndAccount() {
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // Signed out, key_author is an empty string rather than missing.
        assertEquals(app.getString(R.string.gallery_state_default), settings.galleryModeText.getText().toString());
        assertEquals("", prefs.getString("key_author", null));
        settings.galleryContainer.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioGroup) dialog.findViewById(R.id.settings_gallery_radio_group)).check(R.id.rb_gallery_2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, prefs.getInt("key_theme", 0));
        assertEquals(2, NightModeHelper.mode);
        assertEquals(app.getString(R.string.gallery_state_off), settings.galleryModeText.getText().toString());

        settings.tutorialContainer.performClick();
        // The tutorial row opens TutorialActivity; the policy and changelog rows start ACTION_VIEW
        // intents, which have no component, so they are read straight off the queue instead of
        // through lastStarted.
        assertEquals(TutorialActivity.class.getName(), lastStarted().getComponent().getClassName());
        settings.policyContainer.performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().contains("privacy-policy"));
        settings.changelogContainer.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // Sign in and out arrive as the sign-in screen's result (the launcher the screen registers).
        settings.driveContainer.performClick();
        assertEquals("No account signed in", settings.statusText.getText().toString());
        // A last Drive sync time is stored before signing in; afterwards the status only has to
        // differ from the signed-out text.
        prefs.edit().putLong("key_last_sync_drive", 1_700_000_000_000L).commit();
        Intent signIn = GoogleSignInHelper.signInIntent(app, null);
        // Launching the same intent that receiveResult is given lets the shadow match the answer
        // to this launch.
        settings.launch(0, signIn);
        try {
            shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInHelper.resultData("ann@example.com", "Ann", signIn));
            assertEquals("ann@example.com", GoogleSignInHelper.getLastAccount(app).x);
            assertFalse(prefs.getString("key_author", "").isEmpty());
            assertNotEquals("No account signed in", settings.statusText.getText().toString());
            settings.launch(0, signIn);
            // A RESULT_OK answer with an empty intent ends signed out: the status returns to the
            // signed-out text and key_author goes back to an empty string.
            shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, new Intent());
            assertEquals("No account signed in", settings.statusText.getText().toString());
            assertEquals("", prefs.getString("key_author", null));
        } finally {
            GoogleSignInHelper.signOut(app);
        }
    }

    @Test
    public void confirmDeleteSettingIsKeptFromTheDeleteDialog() {
        WellelixRepository repo = new WellelixRepository(app);
        Ruppu first = new Ruppu("first", "text", null), second = new Ruppu("second", "text", null);
        // Two items of type 2 are stored so the same delete can be tried once with the dialog and
        // once without it.
        first.setType(2);
        second.setType(2);
        repo.insert(first);
        repo.insert(second);
        Activity edit = start(EditActivity.class, new Intent(app, EditActivity.class).putExtra("extra_id", first.getId()));
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CompoundButton) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("key_confirm_delete", true));
        assertNull(repo.getById(first.getId()));
        // Asked no more: the next delete goes through at once.
        Activity next = start(EditActivity.class, new Intent(app, EditActivity.class).putExtra("extra_id", second.getId()));
        shadowOf(next).clickMenuItem(R.id.action_delete);
        ShadowLooper.idleMainLooper();
        assertNull(repo.getById(second.getId()));
        // The second delete removes its item while the latest dialog is still the first one, so no
        // new dialog was shown.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsShowsPremiumState() {
        BillingState.setPurchased(BillingState.FOREVER, true);
        try {
            SettingsActivity forever = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            // A forever purchase shows a status ending in "Promo Code" and hides the subscribe
            // panel.
            assertTrue(forever.subscriptionStatusText.getText().toString().endsWith("Promo Code"));
            assertEquals(View.GONE, forever.subscribePanel.getVisibility());
        } finally {
            BillingState.setPurchased(BillingState.FOREVER, false);
        }
        SettingsActivity free = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        assertEquals(app.getString(R.string.settings_is_free_label), free.subscriptionStatusText.getText().toString());
        free.subscriptionContainer.performClick();
        // A free user's subscription row opens the subscribe screen.
        assertEquals(SubscribeActivity.class.getName(), lastStarted().getComponent().getClassName());
        BillingState.setPurchased(BillingState.YEARLY, true);
        try {
            SettingsActivity subbed = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            // A yearly subscriber sees no badge, and the action row is disabled.
            assertEquals(View.GONE, subbed.badgeText.getVisibility());
            assertFalse(subbed.actionRow.isEnabled());
        } finally {
            BillingState.setPurchased(BillingState.YEARLY, false);
        }
    }
}
