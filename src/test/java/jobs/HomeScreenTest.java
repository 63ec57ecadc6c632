/*
 * Robolectric tests that launch the main activity and check what a user really sees on the home
 * screen: the empty state, stored rows, the side menu that leads to the archive, the labels tab,
 * and the floating button after an item was opened and the screen came back. home() builds the
 * activity through its whole start-up and advances the main looper so delayed posts and animations
 * have run. find() locates a view by its exact text, and seen() checks that it is visible up its
 * whole parent chain. Every test depends on setUp and tearDown clearing the databases, so items
 * inserted by one test never show up in another.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.wellelix.TestSupport;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.main.MainActivity;
import model.Ruppu;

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

/** Issue 21: what the home screen shows a user (rows, side menu, empty state, version card). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Resetting on both sides means each home() lists only the items that the current test
     * inserted.
     */
    @Before public void setUp() { TestSupport.resetDatabases(); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    /**
     * Runs create, start and resume, then moves the main looper clock forward 1.5 s so posted and
     * delayed work has finished before anything is asserted; an activity built before a repository
     * insert will not list that item.
     */
    static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return a;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if none matches; seen() turns that null into false instead of throwing.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        // The instanceof test sits in the loop condition, so a plain View skips the loop and only
        // its own text is compared.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Shown, and neither the view nor a parent drawn fully transparent. */
    static boolean seen(View v) {
        // Walks from the view up through each parent that is a View, stopping at the view root;
        // one ancestor that is not shown or has alpha 0 makes the whole view unseen. A null view
        // skips the loop and fails the null check below.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (!((View) p).isShown() || ((View) p).getAlpha() == 0f) return false;
        return v != null;
    }

    @Test public void homeShowsRowsMenuEmptyStateAndVersionCard() {
        MainActivity empty = home();
        // With an empty database the header text, the empty-state text (which must start with the
        // what-is-new phrase) and the retry button must all be visible.
        assertTrue(seen(find(empty.headerGroup, "No items yet")));
        assertTrue(seen(empty.emptyText) && empty.emptyText.getText().toString().startsWith("What is new in"));
        assertTrue(seen(empty.retryButton));

        ItemRepository repo = new ItemRepository(RuntimeEnvironment.getApplication());
        repo.insert(new Ruppu("Groceries", "milk and eggs", null));
        // A second activity is built because the first one loaded its list before the insert.
        MainActivity a = home();
        assertTrue(seen(find(a.recyclerViewOne, "Groceries")) && seen(find(a.recyclerViewOne, "milk and eggs")));
        // Clicking expandedCard opens the side menu, and 300 ms lets it slide in before its
        // Archive, Settings and Backup entries are checked.
        a.expandedCard.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TextView archive = find(a.navigationView, "Archive");
        assertTrue(seen(archive) && seen(find(a.navigationView, "Settings")) && seen(find(a.navigationView, "Backup")));
        archive.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Robolectric records started activities instead of running them, so the archive click is
        // verified through the shadow's next started intent.
        assertEquals(ArchivedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the menu closed again and home still shows its list
        assertTrue(!seen(a.navigationView) && seen(find(a.recyclerViewOne, "Groceries")));
    }

    @Test public void labelsTabShowsItsPage() {
        Ruppu labelled = new Ruppu("Groceries", "milk and eggs", null);
        labelled.setLabels(java.util.List.of(new model.ItemTag("Home")));
        new ItemRepository(RuntimeEnvironment.getApplication()).insert(labelled);
        MainActivity a = home();
        // Clicking the bottom-nav entry with id item_archived must select that entry, slide the
        // third page fully in (translationX 0) and list the inserted label "Home".
        a.bottomNav.findViewById(it.wellelix.R.id.item_archived).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(it.wellelix.R.id.item_archived, a.bottomNav.getSelectedItemId());
        assertTrue(seen(find(a.recyclerViewThree, "Home")) && a.thirdPage.getTranslationX() == 0f);
    }

    /** Issue 37: on a fresh start the fab shows once through the reveal, and comes back after an item was opened. */
    @Test public void fabComesBackAfterAnItemWasOpened() throws InterruptedException {
        ItemRepository repo = new ItemRepository(RuntimeEnvironment.getApplication());
        repo.insert(new Ruppu("Groceries", "milk and eggs", null));
        repo.insert(new Ruppu("Call Ann", "about Sunday", null));
        // The same scenario runs signed out and then signed in, and preferences are cleared before
        // each pass so every launch looks like a first start.
        for (boolean signedIn : new boolean[]{false, true}) {
            if (signedIn) TestSupport.signIn(RuntimeEnvironment.getApplication(), "ann@example.com");
            RuntimeEnvironment.getApplication().getSharedPreferences("it.wellelix_preferences", 0).edit().clear().commit();
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            MainActivity a = c.get();
            // Right after setup, before the window has focus, the fab is visible only when signed
            // in; signed out it stays GONE until the reveal shows it.
            assertEquals(signedIn ? View.VISIBLE : View.GONE, a.fab.getVisibility()); // without an account, shown by the reveal
            // Window focus is delivered by hand and the looper then runs 1.5 s, so anything
            // waiting on focus has run before the retry button is checked.
            c.windowFocusChanged(true);
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            assertTrue(seen(a.retryButton));
            a.retryButton.performClick();
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertTrue(seen(a.fab));
            // The row is opened twice per pass, so the fab has to come back every time and not
            // just after the first return.
            for (int i = 0; i < 2; i++) {
                View row = find(a.recyclerViewOne, "Groceries");
                while (!row.hasOnClickListeners()) row = (View) row.getParent();
                row.performClick();
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                assertNotNull(shadowOf(a).getNextStartedActivity());
                // A full leave-and-return lifecycle followed by focus; after 1 s the fab must be
                // completely restored: visible, fully opaque, at full scale and with no vertical
                // offset.
                c.pause().stop().restart().start().resume().windowFocusChanged(true);
                ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
                assertTrue(seen(a.fab) && a.fab.getAlpha() == 1f && a.fab.getScaleX() == 1f && a.fab.getTranslationY() == 0f);
            }
        }
    }
}
