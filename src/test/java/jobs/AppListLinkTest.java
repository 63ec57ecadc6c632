/*
 * Robolectric tests of the app-list and link screens. Each test clears the database and service
 * singletons before and after itself, so the screens open fresh databases on that test's
 * Application. Installed apps are faked through the package manager shadow. State is read back
 * from the activities' public fields, the repository and laid-out views, and background loads are
 * awaited with waitFor.
 */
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.list.ProgressViewHolder;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateLinkActivity;
import it.wellelix.ui.edit.EditAppListActivity;
import model.AppListEntry;
import model.Ruppu;
import notification.AppPlaceholder;
import notification.NotificationItem;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import app.list.AppListAdapter;

/** Issues 27 (an app list takes the apps picked from the installed list), 28 (the link screen's message and spinner) and 38 (the slot grid stands in columns, a message reads on its bar). */
@RunWith(RobolectricTestRunner.class)
public class AppListLinkTest {
    private Application app;

    @Before
    public void setUp() {
        // Reset comes first so no database opened by the previous test is reused once this test's
        // Application is taken.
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
        // The grid slot tapped above sits at index selectedApps.size(), one past the picked apps,
        // and the picker card must show for the next tap to reach the installed list.
        assertTrue("picker card shown", a.iconCard.isShown());
        ((RecyclerView) a.findViewById(R.id.installed_apps)).F(0).a.performClick();
        // Tapping an installed app starts it for a result with ACTION_CREATE_SHORTCUT; the shadow
        // hands back the started intent so its action can be checked.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.getAction());
        // Plays the shortcut app's answer: OK, with the shortcut intent and its name in the
        // standard shortcut extras.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Forno Aperto"));
    }

    @Test
    public void createAppListAddsTheAppPickedFromTheInstalledList() throws Exception {
        // One activity registered under ACTION_CREATE_SHORTCUT, the action
        // ColorUtils.getInstalledApps queries, becomes the app to pick.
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
        // The size stays 1, and exactly one view may carry the warning text, so a doubled warning
        // also fails.
        ArrayList<View> warning = new ArrayList<>();
        ((ViewGroup) a.findViewById(android.R.id.content)).findViewsWithText(warning, "Forno Aperto is already in the list", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, warning.size());

        shadowOf(a).clickMenuItem(R.id.action_save);
        // Polled rather than read at once, since the row appears only after the save has run.
        waitFor("saved row", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals("Forno Aperto", saved.getApps().get(0).getLabel());
        // The stored uri is the shortcut intent the app returned, made with toUri(0), not the
        // picker's ACTION_CREATE_SHORTCUT intent.
        assertEquals(menu.toUri(0), saved.getApps().get(0).getUri());
        assertNotNull(saved.getApps().get(0).getIcon());
    }

    @Test
    public void aSuggestionRowReboundToALoadingAppDropsTheOldAppAndTap() throws Exception {
        installApp(app, "org.example.alpha", "Alpha");
        CreateAppListActivity a = Robolectric.buildActivity(CreateAppListActivity.class).setup().get();
        waitFor("installed apps listed", () -> ((NotificationItem) a.suggestionAdapter.getCurrentList().get(0)).intent != null);
        // The holder is kept across the new list, so the asserts check that same holder once it is
        // rebound to a placeholder with every field null.
        ProgressViewHolder row = (ProgressViewHolder) ((RecyclerView) a.findViewById(R.id.app_suggestions)).F(0);
        a.suggestionAdapter.submitList(List.of(new AppPlaceholder(null, null, null, null, null)));
        assertNull(row.iconView.getDrawable());
        // The tap must add nothing, so no click handler from the old app survives the rebinding.
        row.itemView.performClick();
        assertTrue(a.selectedApps.isEmpty());
    }

    @Test
    public void createLinkShowsBadLinkMessageAndSpinner() throws Exception {
        CreateLinkActivity a = Robolectric.buildActivity(CreateLinkActivity.class).setup().get();
        // Text with no scheme must be rejected with the invalid message and no spinner, after a
        // second of main-looper time has run.
        a.searchInput.setText("pasta norma recipe");
        a.saveButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("message shown", a.statusText.isShown());
        assertEquals(a.getString(R.string.invalid), a.statusText.getText().toString());
        assertFalse(a.progressIndicator.isShown());
        a.searchInput.setText("http://localhost:1/page"); // nothing answers there: the preview falls back
        a.saveButton.performClick();
        // The spinner must be up right after the click and gone once the name field appears.
        assertTrue("spinner shown", a.progressIndicator.isShown());
        waitFor("preview", () -> a.nameInput.getVisibility() == View.VISIBLE);
        assertFalse(a.progressIndicator.isShown());
    }

    /** Lays the screen out at the display's size and gives the number of slots in each row of the grid, top to bottom. */
    private static List<Integer> rows(android.app.Activity a) {
        View decor = a.getWindow().getDecorView();
        android.util.DisplayMetrics m = a.getResources().getDisplayMetrics();
        // Measuring and laying out the decor at the full display size with EXACTLY specs gives the
        // slots real positions without a visible window.
        decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, m.widthPixels, m.heightPixels);
        RecyclerView grid = a.findViewById(R.id.app_grid);
        TreeMap<Integer, List<Integer>> byTop = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View slot = grid.getChildAt(i);
            // Slots are grouped by top edge in a TreeMap, so rows come out top to bottom; eight
            // slots at two tops give [4, 4].
            byTop.computeIfAbsent(slot.getTop(), k -> new ArrayList<>()).add(slot.getLeft());
        }
        List<Integer> rows = new ArrayList<>();
        for (List<Integer> xs : byTop.values()) {
            // Distinct left edges within a row show the slots stand in separate columns, not
            // stacked.
            assertEquals("each slot of a row in its own column", xs.size(), xs.stream().distinct().count());
            rows.add(xs.size());
        }
        return rows;
    }

    @Test
    public void slotGridStandsInColumnsAndTurnsWithTheScreen() throws Exception {
        List<AppListEntry> eight = new ArrayList<>();
        // Nine apps are installed but only the first eight go into the saved list; waiting for at
        // least nine suggestions makes sure all were listed.
        for (int i = 1; i <= 9; i++) {
            Intent start = installApp(app, "org.example.app" + i, "App " + i);
            if (i <= 8) eight.add(new AppListEntry(null, "App " + i, start.toUri(0)));
        }
        ActivityController<CreateAppListActivity> create = Robolectric.buildActivity(CreateAppListActivity.class).setup();
        RecyclerView suggestions = create.get().findViewById(R.id.app_suggestions);
        waitFor("installed apps listed", () -> create.get().suggestionAdapter.getItemCount() >= 9
                && ((notification.NotificationItem) create.get().suggestionAdapter.getCurrentList().get(0)).intent != null);
        for (int i = 0; i < 8; i++) suggestions.F(i).a.performClick();
        assertEquals(8, create.get().selectedApps.size());

        Ruppu shortcuts = new Ruppu(null, null, null);
        // The saved row uses type 11 with the eight entries, and the edit screen gets its id
        // through extra_id.
        shortcuts.setType(11);
        shortcuts.setApps(eight);
        new WellelixRepository(app).insert(shortcuts);
        ActivityController<EditAppListActivity> edit = Robolectric.buildActivity(EditAppListActivity.class,
                new Intent(app, EditAppListActivity.class).putExtra("extra_id", shortcuts.getId())).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(8, edit.get().savedApps.size());

        assertEquals(List.of(4, 4), rows(create.get()));
        assertEquals(List.of(4, 4), rows(edit.get()));

        RuntimeEnvironment.setQualifiers("+land");
        create.configurationChange();
        edit.configurationChange();
        assertEquals(List.of(8), rows(create.get()));
        int span = edit.get().getResources().getInteger(R.integer.list_span_count);
        // The edit grid follows list_span_count: a span of 6 gives rows [6, 2], and 8 or more
        // gives a single row of 8.
        assertEquals(span >= 8 ? List.of(8) : List.of(span, 8 - span), rows(edit.get()));
    }

    @Test
    public void editScreenDuplicateMessageReadsLightOnItsBar() throws Exception {
        Intent alpha = installApp(app, "org.example.alpha", "Alpha");
        Ruppu shortcuts = new Ruppu(null, null, null);
        shortcuts.setType(11);
        shortcuts.setApps(new ArrayList<>(List.of(new AppListEntry(null, "Alpha", alpha.toUri(0)))));
        new WellelixRepository(app).insert(shortcuts);
        EditAppListActivity a = Robolectric.buildActivity(EditAppListActivity.class,
                new Intent(app, EditAppListActivity.class).putExtra("extra_id", shortcuts.getId())).setup().get();
        RecyclerView picker = a.findViewById(R.id.savedList);
        waitFor("installed apps listed", () -> ((notification.NotificationItem) ((AppListAdapter) picker.getAdapter()).getCurrentList().get(0)).intent != null);
        // The slot at index 1 follows the saved app; picking that same app from the picker must
        // bring up the duplicate message.
        a.slotRecycler.F(1).a.performClick();
        picker.F(0).a.performClick(); // Alpha is already in the list

        TextView message = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Alpha is already in the list", message.getText().toString());
        assertTrue(message.isShown());
        int text = message.getCurrentTextColor();
        // The bar is the background of the message's grandparent view, which must be a
        // ColorDrawable for the cast to hold.
        int bar = ((ColorDrawable) ((View) message.getParent().getParent()).getBackground()).getColor();
        // Text luminance sits on top, so only text lighter than its bar can reach 4.5: white text
        // on a bar of luminance 0.1 gives 1.05 / 0.15 = 7.
        double contrast = (Color.luminance(text) + 0.05) / (Color.luminance(bar) + 0.05);
        assertTrue("message " + Integer.toHexString(text) + " on bar " + Integer.toHexString(bar), contrast >= 4.5);
    }
}
