/*
 * Drives one Robolectric session of MainActivity from a first start through each screen that home
 * can open, and checks home's lists after each return. Every screen home starts is taken from the
 * started-activity queue by open(), which puts home in the background and builds the new screen
 * from that same intent. back() waits for that screen to finish itself, tears it down and brings
 * home to the front again. The helpers share homeC and home, so home must be built before the
 * first open() or back().
 */
package jobs;

import static jobs.HomeListsTest.titles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toolbar;

import app.alarm.ui.BaseViewHolder;
import app.core.context.ActionHandler;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.create.*;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.main.SearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/** One user session through home's own navigation: the create panel, the drawer, the search card. */
@RunWith(RobolectricTestRunner.class)
public class UserFlowTest {
    Application app;
    ActivityController<MainActivity> homeC;
    MainActivity home;
    /**
     * Holds the controller of each screen built by open(), so back() can drive that screen through
     * pause, stop and destroy; only screens opened with open() are in it.
     */
    final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /**
     * The reset also runs in tearDown, so a test that fails partway still gets it afterwards.
     */
    @Before public void setUp() { TestSupport.resetDatabases(); app = RuntimeEnvironment.getApplication(); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due in that window,
     * so delayed posts land before the next assertion.
     */
    static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    /** Opens the screen home started (home goes to the background, as for the user). */
    <T extends Activity> T open(Class<T> cls) {
        // This removes the intent from the queue, so each open() must follow exactly one
        // startActivity from home.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Home gets pause and stop before the new screen is built, so its callbacks run as they do
        // when another screen covers it.
        homeC.windowFocusChanged(false).pause().stop();
        // Building from home's own intent gives the new screen the extras home put in it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        screens.put(c.get(), c);
        idle(1000);
        return c.get();
    }

    /** The screen on top is gone: home is in front again. */
    void back(Activity top) throws InterruptedException {
        // back() never calls finish itself, so the caller or the screen's own save or back path
        // must have finished it.
        TestSupport.waitFor(top.getClass().getSimpleName() + " closed", top::isFinishing);
        // remove both returns the controller and drops it; a screen not opened through open()
        // gives null here and a NullPointerException.
        screens.remove(top).pause().stop().destroy();
        // restart then resume runs onRestart, onStart and onResume as when the user returns to
        // home.
        homeC.restart().resume().windowFocusChanged(true);
        idle(1000);
    }

    void tapHome(View v, int ms) { v.performClick(); idle(ms); }

    static void menu(Activity a, int id) {
        // The first idle lets any pending menu update run before the item is looked up.
        idle(100);
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
        // A hidden or disabled item fails here instead of being selected, since a user could not
        // tap it; an id missing from the menu gives a NullPointerException instead.
        assertTrue("menu item shown", item.isVisible() && item.isEnabled());
        // Selection goes straight to the activity's handler, not through a click on the toolbar
        // view.
        a.onOptionsItemSelected(item);
        idle(100);
    }

    void assertPanelClosed() {
        // Both GONE and INVISIBLE pass this check.
        assertNotEquals(View.VISIBLE, home.deleteConfirmCard.getVisibility());
        assertEquals(View.VISIBLE, home.fab.getVisibility());
        assertEquals(View.VISIBLE, home.primaryCard.getVisibility());
    }

    @Test public void userMovesBetweenScreensWithTheAppsOwnIntents() throws Exception {
        ((SharedPreferences) new ActionHandler(app).target).edit().putBoolean("key_intro", true).apply();
        homeC = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        home = homeC.setup().windowFocusChanged(true).get();
        idle(1500);
        // the version card covers the fab on a first start; a tap outside it (on the dim view) closes it
        assertEquals(View.VISIBLE, home.exitConfirmCard.getVisibility());
        View root = home.getWindow().getDecorView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        idle(300);
        assertNotEquals(View.VISIBLE, home.exitConfirmCard.getVisibility());
        assertPanelClosed();
        // the fab opens the create panel; back closes it (not the screen), and so does leaving and coming back
        tapHome(home.fab, 300);
        assertEquals(View.VISIBLE, home.deleteConfirmCard.getVisibility());
        home.onBackPressed();
        idle(300);
        // Home not finishing shows that back was used up by the open panel.
        assertFalse(home.isFinishing());
        assertPanelClosed();
        tapHome(home.fab, 300);
        // The panel is left open while home goes through stop and restart.
        homeC.pause().stop().restart().resume();
        idle(300);
        assertPanelClosed();
        // each panel button opens its create screen; coming back, the panel is closed
        View[] buttons = {home.listButton, home.linkButton, home.contactButton, home.locationButton, home.qrButton,
                home.appListButton, home.imageButton, home.noteButton};
        // buttons and types are matched by index, so both arrays must keep the same order and
        // length.
        List<Class<? extends Activity>> types = List.of(CreateListActivity.class, CreateLinkActivity.class, CreateContactActivity.class,
                CreateLocationActivity.class, CreateQrActivity.class, CreateAppListActivity.class, CreateImageActivity.class, CreateNoteActivity.class);
        Activity screen = null;
        for (int i = 0; i < buttons.length; i++) {
            // From the second pass on, the screen from the pass before is finished and closed
            // first: for i = 1 the list screen closes before the link button is tapped. Each pass
            // taps the fab again because coming back leaves the panel closed.
            if (screen != null) { screen.finish(); back(screen); assertPanelClosed(); }
            tapHome(home.fab, 300);
            tapHome(buttons[i], 300);
            screen = open(types.get(i));
        }
        // The loop leaves its last screen, the note screen, in front.
        CreateNoteActivity note = (CreateNoteActivity) screen;
        note.titleField.setText("Holiday plan");
        note.bodyField.setText("beach and mountains");
        menu(note, R.id.action_save);
        // back() waits for isFinishing, so this passes only if saving finishes the note screen.
        back(note);
        // listed on home; a tap opens its editor, where it is marked done and leaves home
        assertEquals(List.of("Holiday plan"), titles(home.selectionController.getCurrentList()));
        tapHome(((BaseViewHolder) home.recyclerViewOne.F(0)).cardView, 300);
        EditActivity edit = open(EditActivity.class);
        assertEquals("Holiday plan", edit.titleEdit.getText().toString());
        menu(edit, R.id.action_toggle_done);
        menu(edit, R.id.action_save);
        back(edit);
        // After toggle-done and save, home's current list is empty.
        assertEquals(List.of(), titles(home.selectionController.getCurrentList()));
        // the drawer opens the archive, where a swipe restores it
        home.navigationView.getMenu().performIdentifierAction(R.id.action_account, 0);
        idle(400);
        ArchivedActivity archived = open(ArchivedActivity.class);
        assertEquals(List.of("Holiday plan"), titles(archived.archiveHelper.getCurrentList()));
        // Only the returned true is checked here.
        assertTrue(archived.archiveAdapter.swipe(0, 8));
        // The back press must finish the archive screen itself, since back() only waits for that.
        archived.onBackPressed();
        back(archived);
        assertEquals(List.of("Holiday plan"), titles(home.selectionController.getCurrentList()));
        // the search card opens the search, which finds it by its text
        tapHome(home.primaryCard, 300);
        SearchActivity search = open(SearchActivity.class);
        search.searchField.setText("mountains");
        // No idle runs between setText and this check, so the list must already be filtered when
        // setText returns.
        assertEquals(List.of("Holiday plan"), titles(search.adapter.getCurrentList()));
        // The search screen is finished here directly, not through its own back path.
        search.finish();
        back(search);
        // back from the other screens, a tap on the item opens its editor again
        tapHome(((BaseViewHolder) home.recyclerViewOne.F(0)).cardView, 300);
        assertEquals("Holiday plan", open(EditActivity.class).titleEdit.getText().toString());
        // The note that moved through done, archive and restore is still a single row in the
        // store.
        assertEquals(1, new ItemRepository(app).getAll().size());
    }
}
