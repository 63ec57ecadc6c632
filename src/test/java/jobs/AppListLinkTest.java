package jobs;

import static org.junit.Assert.*;
import static it.wellelix.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateLinkActivity;
import model.Ruppu;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issues 27 (an app list takes the apps picked from the installed list) and 28 (the link screen's message and spinner). */
@RunWith(RobolectricTestRunner.class)
public class AppListLinkTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /** Taps the grid's first "+", picks the first installed app, and plays that app's answer: its shortcut. */
    private static void pickInstalled(CreateAppListActivity a, Intent shortcut) {
        ((RecyclerView) a.findViewById(R.id.app_grid)).F(a.selectedApps.size()).a.performClick();
        assertTrue("picker card shown", a.iconCard.isShown());
        ((RecyclerView) a.findViewById(R.id.installed_apps)).F(0).a.performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.getAction());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Forno Aperto"));
    }

    @Test
    public void createAppListAddsTheAppPickedFromTheInstalledList() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.forno";
        info.activityInfo.name = "org.example.forno.Shortcut";
        info.activityInfo.nonLocalizedLabel = "Forno Aperto";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "org.example.forno";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CREATE_SHORTCUT), info);
        CreateAppListActivity a = Robolectric.buildActivity(CreateAppListActivity.class).setup().get();
        Intent menu = new Intent(Intent.ACTION_VIEW).setClassName("org.example.forno", "org.example.forno.Menu");

        pickInstalled(a, menu);
        assertEquals(1, a.selectedApps.size());
        assertTrue("grid stays on screen", a.findViewById(R.id.app_grid).isShown());
        pickInstalled(a, menu); // the same app again: refused, with a warning that says so
        assertEquals(1, a.selectedApps.size());
        ArrayList<View> warning = new ArrayList<>();
        ((ViewGroup) a.findViewById(android.R.id.content)).findViewsWithText(warning, "Forno Aperto is already in the list", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, warning.size());

        shadowOf(a).clickMenuItem(R.id.action_save);
        waitFor("saved row", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals("Forno Aperto", saved.getApps().get(0).getLabel());
        assertEquals(menu.toUri(0), saved.getApps().get(0).getUri());
        assertNotNull(saved.getApps().get(0).getIcon());
    }

    @Test
    public void createLinkShowsBadLinkMessageAndSpinner() throws Exception {
        CreateLinkActivity a = Robolectric.buildActivity(CreateLinkActivity.class).setup().get();
        a.searchInput.setText("pasta norma recipe");
        a.saveButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("message shown", a.statusText.isShown());
        assertEquals(a.getString(R.string.invalid), a.statusText.getText().toString());
        assertFalse(a.progressIndicator.isShown());
        a.searchInput.setText("http://localhost:1/page"); // nothing answers there: the preview falls back
        a.saveButton.performClick();
        assertTrue("spinner shown", a.progressIndicator.isShown());
        waitFor("preview", () -> a.nameInput.getVisibility() == View.VISIBLE);
        assertFalse(a.progressIndicator.isShown());
    }
}
