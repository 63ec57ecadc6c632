/*
 * Drives three onboarding and billing screens under Robolectric and checks what each shows or
 * opens next. Each test builds its activity after setUp has wiped the databases. tearDown wipes
 * them again and clears the yearly purchase flag, since BillingState is set statically and would
 * otherwise carry into later tests. The stepper test pushes a notification grant through by hand,
 * walks every step and then reads the started activities. The wall and settings tests idle the
 * main looper before reading their text views.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import billing.BillingState;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.StepperActivity;
import it.wellelix.ui.intro.WallActivity;
import it.wellelix.ui.settings.SettingsActivity;
import steps.StepItemView;

/** Issue 33: the stepper after a grant (job 3), the wall's offer (job 29), a bought plan in Settings (job 26). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingMoneyTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Cleared after every test, not only the one that sets it, so the order the tests run in
        // does not change what the next one sees.
        BillingState.setPurchased(BillingState.YEARLY, false);
        TestSupport.resetDatabases();
    }

    @Test
    public void stepperGoesOnToAccountAfterPermissionGrant() {
        ActivityController<StepperActivity> controller = Robolectric.buildActivity(StepperActivity.class, new Intent(app, StepperActivity.class)).setup();
        StepperActivity stepper = controller.get();
        ((StepItemView) stepper.stepper.steps.get(0)).nextButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(stepper).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer a permission request on its own, so the grant is recorded on
        // the shadow app and the callback is called by hand with the same request code and
        // permissions.
        stepper.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Pausing and resuming runs onResume again, so any check made there sees the permission as
        // already granted.
        controller.pause().resume();
        // Clicking next on every step walks the stepper to its end, whichever step it stood on.
        for (Object step : stepper.stepper.steps) ((StepItemView) step).nextButton.performClick();
        // Advances one second of looper time so that posted or delayed navigation runs before the
        // started intents are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = null;
        // Drains the queue of started activities and keeps the last one with an explicit
        // component; intents with no component are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (i.getComponent() != null) next = i;
        assertNotNull("the account step opens", next);
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wallShowsThePriceOfTheYearlyProductItSells() {
        WallActivity wall = Robolectric.buildActivity(WallActivity.class, new Intent(app, WallActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // wall_show is a format string, and the expected text is that string filled with "€9.99",
        // so the shown price must match exactly, currency sign and decimal point included.
        assertEquals(String.format(app.getString(R.string.wall_show), "€9.99"), wall.priceText.getText().toString());
        assertEquals(app.getString(R.string.wall_btn), wall.actionButton.getText().toString());
    }

    @Test
    public void settingsShowsBoughtYearlyPlan() {
        // Set before the activity is built, so the screen reads the bought state from its first
        // creation.
        BillingState.setPurchased(BillingState.YEARLY, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.subscription_active_title), settings.subscriptionStatusText.getText().toString());
        assertEquals(app.getString(R.string.subscription_active_summary), settings.subscriptionInfoText.getText().toString());
        assertEquals(View.GONE, settings.subscribePanel.getVisibility());
        // isShown is true only when the view and all of its parents are visible, so this also
        // catches a hidden container.
        assertTrue(settings.subscriptionStatusText.isShown());
    }
}
