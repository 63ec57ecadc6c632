/*
 * Drives the type chooser, archive, label picker and search screens through Robolectric against a
 * freshly reset database. It checks which screen each action starts, what the repositories hold
 * afterwards and what the lists show. Each test seeds rows with the shared save helper from
 * HomeListsTest and opens an activity with start. It then advances the main looper with idle so
 * that list updates and database writes land before the assertions run. next reads the intent an
 * activity started, so each assertion uses up one started intent.
 */
package jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.material.chip.Chip;

import app.map.tile.CommonUtils;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.core.db.label.LabelRepository;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.create.*;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.label.LabelActivity;
import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.main.SearchActivity;
import model.ItemTag;
import model.Ruppu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static jobs.HomeListsTest.idle;
import static jobs.HomeListsTest.save;
import static jobs.HomeListsTest.titles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6, 16, 17 and 18: type chooser, archive, labels, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsScreensTest {
    Application app;
    ItemRepository repo;

    /**
     * The databases are reset before the repository is built, so it opens on empty tables;
     * tearDown resets them again so a failing test leaves no rows for the next one.
     */
    @Before public void setUp() { TestSupport.resetDatabases(); app = RuntimeEnvironment.getApplication(); repo = new ItemRepository(app); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass fills in the component, so callers may pass a bare or action-only Intent;
        // setup() runs the full create-to-visible sequence, and the 100 ms idle then lets posted
        // list loads deliver.
        T a = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        idle(100);
        return a;
    }

    /**
     * Returns the class name of the next started activity, or null if none was started;
     * Robolectric removes that intent from its queue, so consecutive calls see consecutive starts.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test public void typeChooserOpensEachCreateScreen() {
        WellelixTypeChooserActivity a = start(WellelixTypeChooserActivity.class, new Intent());
        // The two arrays are paired by index, so option i must start screen i; reordering one
        // array without the other breaks the test.
        View[] options = {a.noteOption, a.listOption, a.linkOption, a.contactOption, a.locationOption, a.qrOption, a.appListOption, a.imageOption};
        Class<?>[] screens = {CreateNoteActivity.class, CreateListActivity.class, CreateLinkActivity.class, CreateContactActivity.class,
                CreateLocationActivity.class, CreateQrActivity.class, CreateAppListActivity.class, CreateImageActivity.class};
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            assertEquals(screens[i].getName(), next(a));
        }
        // a shortcut action opens its screen at once and the chooser closes; an unknown one leaves it open
        WellelixTypeChooserActivity b = start(WellelixTypeChooserActivity.class, new Intent("action_contact"));
        assertEquals(CreateContactActivity.class.getName(), next(b));
        // The one-second idle lets any delayed finish run before isFinishing is checked.
        idle(1000);
        assertTrue(b.isFinishing());
        WellelixTypeChooserActivity c = start(WellelixTypeChooserActivity.class, new Intent("action_unknown"));
        assertNull(next(c));
        assertFalse(c.isFinishing());
    }

    @Test public void archivedListsArchivedAndSwipeRestoresOrDeletes() {
        // Built by hand rather than with save so it can carry a reminder an hour ahead, which
        // restoring must schedule again.
        Ruppu restore = new Ruppu("Restore me", "", null);
        restore.setArchived(true);
        restore.setAlarmTime(System.currentTimeMillis() + 3_600_000L);
        repo.insert(restore);
        // The second archived item; the active one saved next must stay out of the archive list.
        Ruppu delete = save(repo, "Delete me", 0, false, true);
        save(repo, "Active", 0, false, false);
        ArchivedActivity a = start(ArchivedActivity.class, new Intent());
        // Newest first: Delete me was inserted after Restore me, so it is at position 0.
        assertEquals(List.of("Delete me", "Restore me"), titles(a.archiveHelper.getCurrentList()));
        assertTrue(a.archiveAdapter.swipe(0, 4));   // left: gone for good
        assertNull(repo.getById(delete.getId()));
        // After the deletion, Restore me has moved up to position 0, so the same index is swiped
        // again.
        assertTrue(a.archiveAdapter.swipe(0, 8));   // right: back among the active items
        assertFalse(repo.getById(restore.getId()).isArchived());
        // its reminder is armed again
        assertNotNull(shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // Two active items are expected: the one never archived plus the restored one, which also
        // leaves the archive list empty.
        assertEquals(2, repo.getActive().size());
        assertEquals(0, a.archiveHelper.getItemCount());
    }

    @Test public void labelActivityAddsLabelAndEditorSavesIt() {
        LabelRepository labels = new LabelRepository(app);
        labels.insert(new ItemTag("Home"));
        labels.insert(new ItemTag("Work"));
        // back leaves without a choice
        LabelActivity gone = start(LabelActivity.class, new Intent().putExtra("current_labels", ""));
        gone.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gone).getResultCode());
        // Even when cancelled, a result intent is set; its EXTRA_TEXT is empty here.
        assertEquals("", shadowOf(gone).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
        LabelActivity a = start(LabelActivity.class, new Intent().putExtra("current_labels", ""));
        // Both stored labels are listed before any filter is typed.
        assertEquals(2, a.labelAdapter.getItemCount());
        // the filter is a case-insensitive substring; an exact name hides the create row
        a.searchInput.setText("wO");
        assertEquals(1, a.labelAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.createContainer.getVisibility());
        a.searchInput.setText("WORK");
        assertEquals(View.GONE, a.createContainer.getVisibility());
        // a new name is created, stored and checked; the done button hands the checked labels back
        assertFalse(a.backButton.isEnabled());
        a.searchInput.setText("Trips");
        a.createContainer.performClick();
        // The idle lets the insert and the refreshed label list arrive before the counts are read.
        idle(100);
        assertEquals(3, labels.getAllLabels().size());
        assertEquals(3, a.labelAdapter.getItemCount());
        assertTrue(a.backButton.isEnabled());
        a.backButton.performClick();
        ShadowActivity sa = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        String picked = sa.getResultIntent().getStringExtra(Intent.EXTRA_TEXT);
        // The result is a serialized label list, read back with CommonUtils.deserializeLabels;
        // Trips is the only label checked, so it comes first.
        assertEquals("Trips", CommonUtils.deserializeLabels(picked).get(0).getName());

        // the editor asks for labels and saves the item with those handed back
        Ruppu item = save(repo, "Labelled", 2, false, false);
        // extra_id tells EditActivity which stored item to load.
        EditActivity edit = start(EditActivity.class, new Intent().putExtra("extra_id", item.getId()));
        shadowOf(edit).clickMenuItem(R.id.action_label);
        Intent ask = shadowOf(edit).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), ask.getComponent().getClassName());
        // The picker's result intent is handed straight to the editor, which links the two screens
        // without running LabelActivity again.
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, sa.getResultIntent());
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The longer idle lets the save reach the database before the item is read back.
        idle(1000);
        assertEquals("Trips", repo.getById(item.getId()).getLabels().get(0).getName());
    }

    @Test public void searchFiltersByTextTypeAndLabel() {
        save(repo, "Shopping", 2, false, false);
        Ruppu list = save(repo, "Groceries", 3, false, false);
        Ruppu link = save(repo, "Shop site", 1, false, false);
        // The link item is edited after save and inserted again under the same id; the count of
        // three below shows that it replaced its row and did not add a fourth.
        link.setLink("https://shop.example");
        link.setLabels(List.of(new ItemTag("Work")));
        repo.insert(link);
        save(repo, "Old shop", 2, false, true);
        SearchActivity a = start(SearchActivity.class, new Intent());
        assertEquals(3, a.adapter.getItemCount());
        a.searchField.setText("shop");
        // Matching on "shop" keeps Shop site and Shopping, and drops Groceries and the archived
        // Old shop; Shop site comes first because it was saved later.
        assertEquals(List.of("Shop site", "Shopping"), titles(a.adapter.getCurrentList()));
        ((Chip) a.findViewById(R.id.filter_link)).setChecked(true);
        // The link chip narrows the same text match to the one link-type item.
        assertEquals(List.of("Shop site"), titles(a.adapter.getCurrentList()));
        a.searchField.setText("nothing like it");
        // With no match, the empty-state text is shown.
        assertEquals(View.VISIBLE, a.emptyText.getVisibility());

        // the home screen's label page opens the search narrowed to that label
        new LabelRepository(app).insert(new ItemTag("Work"));
        MainActivity home = start(MainActivity.class, new Intent());
        // Tapping the first row of the label page starts a search intent that carries the label
        // name as extra_label.
        home.recyclerViewThree.F(0).a.performClick();
        Intent byLabelIntent = shadowOf(home).getNextStartedActivity();
        assertEquals("Work", byLabelIntent.getStringExtra("extra_label"));
        SearchActivity byLabel = start(SearchActivity.class, byLabelIntent);
        // Only the item tagged Work survives the label filter.
        assertEquals(List.of("Shop site"), titles(byLabel.adapter.getCurrentList()));
        assertNotNull(list);
    }

    @Test public void searchTypeChipTappedBeforeTheListArrives() {
        save(repo, "Shopping", 2, false, false);
        save(repo, "Shop site", 1, false, false);
        // Built without setup() and without an idle, so the asynchronous list has not yet arrived
        // when the chip is checked.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).create().start().resume().get();
        assertNull("no list yet", a.holder);
        ((Chip) a.findViewById(R.id.filter_link)).setChecked(true);
        idle(100);
        assertEquals(List.of("Shop site"), titles(a.adapter.getCurrentList()));
    }
}
