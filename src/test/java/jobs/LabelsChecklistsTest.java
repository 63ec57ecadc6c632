/*
 * Robolectric tests of the label picker and of the checklist create and edit screens. They check
 * that picking labels from the edit screen saves exactly the ticked set. They check that clearing
 * a checklist line removes it both on screen and in storage. They also check that a recycled row
 * writes its tick and text only to the item it is bound to now. start() launches an activity with
 * the intent pointed at it and then idles for a second. rows() reads the editor text of each
 * displayed line, and lines() reads the line texts of a stored item.
 */
package jobs;

import static it.wellelix.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ActionViewHolder;
import app.list.LabelViewHolder;
import app.map.tile.CommonUtils;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.db.label.LabelRepository;
import it.wellelix.ui.create.CreateListActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.edit.EditListActivity;
import it.wellelix.ui.label.LabelActivity;
import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issues 23 (labels: create, tick, untick) and 25 (checklists: removing a line). */
@RunWith(RobolectricTestRunner.class)
public class LabelsChecklistsTest {
    private Application app;
    /**
     * Recreated in every setUp, after the databases have been reset.
     */
    private WellelixRepository repo;

    @Before public void setUp() { TestSupport.resetDatabases(); app = RuntimeEnvironment.getApplication(); repo = new WellelixRepository(app); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass overwrites the intent's component, so callers only have to supply extras.
        T a = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a;
    }

    private static List<String> lines(Ruppu item) {
        List<String> out = new ArrayList<>();
        for (ReminderLine l : item.getLines()) out.add(l.getText());
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Collects editor text position by position until the lookup yields null; the result
        // includes the empty row kept at the end for new input, as the assertions show.
        for (int i = 0; list.F(i) != null; i++) out.add(((ActionViewHolder) list.F(i)).editText.getText().toString());
        return out;
    }

    @Test public void labelsCreatedTickedAndUntickedAreExactlyThoseSaved() throws Exception {
        LabelRepository labels = new LabelRepository(app);
        labels.insert(new ItemTag("Work"));
        labels.insert(new ItemTag("Home"));
        Ruppu note = new Ruppu("Note", "text", null);
        note.setType(2);
        note.setLabels(Arrays.asList(new ItemTag("Home")));
        repo.insert(note);
        // The edit screen opens for the stored note, and its label action starts the picker; the
        // picker is then built from that exact intent, so it receives the note's current labels.
        EditActivity edit = start(EditActivity.class, new Intent().putExtra("extra_id", note.getId()));
        shadowOf(edit).clickMenuItem(R.id.action_label);
        Intent ask = shadowOf(edit).getNextStartedActivity();
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class, ask).setup().get();
        ShadowLooper.idleMainLooper();
        a.searchInput.setText("Gym");
        a.createContainer.performClick();
        // Creating "Gym" from the search text adds a third row, and the test waits until the
        // adapter counts three.
        waitFor("Gym listed", () -> a.labelAdapter.getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            LabelViewHolder row = (LabelViewHolder) a.labelList.F(i);
            // Clicking every row except Gym flips its tick: Home goes from ticked to unticked and
            // Work from unticked to ticked, while Gym has to be ticked already by its creation.
            if (!row.titleView.getText().toString().equals("Gym")) row.checkBox.performClick();   // untick Home, tick Work
        }
        a.backButton.performClick();   // done
        // Robolectric does not pass results between separately built activities, so the result
        // code and intent the picker set on back are delivered to the edit screen by hand.
        shadowOf(edit).receiveResult(ask, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(edit).clickMenuItem(R.id.action_save);
        List<String> saved = new ArrayList<>();
        for (ItemTag t : repo.getById(note.getId()).getLabels()) saved.add(t.getName());
        // The exact list, order included: Home removed, Work added, and Gym kept from its
        // creation.
        assertEquals(Arrays.asList("Gym", "Work"), saved);
    }

    @Test public void aClearedLineLeavesTheScreenAndTheSavedList() throws Exception {
        CreateListActivity create = start(CreateListActivity.class, new Intent());
        create.nameInput.setText("Shop");
        for (String text : new String[] {"Bread", "Butter", "Jam"}) {
            ((ActionViewHolder) create.recyclerView.F(create.listAdapter.getItemCount() - 1)).editText.setText(text);
            ShadowLooper.idleMainLooper();
        }
        ((ActionViewHolder) create.recyclerView.F(1)).clearButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Bread", "Jam", ""), rows(create.recyclerView));
        // Save runs through the toolbar's own menu item, and the stored item appears
        // asynchronously, so the test waits until there is one.
        create.onOptionsItemSelected(((Toolbar) create.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_save));
        waitFor("created", () -> repo.getAll().size() == 1);
        // The empty input row is not saved as a line.
        assertEquals(Arrays.asList("Bread", "Jam"), lines(repo.getAll().get(0)));

        // The same removal is checked on the edit screen, starting from a stored type 3 item with
        // three lines.
        Ruppu list = new Ruppu("Shop", null, null);
        list.setType(3);
        list.setLines(new ArrayList<>(Arrays.asList(new ReminderLine("Bread"), new ReminderLine("Butter"), new ReminderLine("Jam"))));
        repo.insert(list);
        EditListActivity edit = start(EditListActivity.class, new Intent().putExtra("extra_id", list.getId()));
        ((ActionViewHolder) edit.itemsRecycler.F(1)).clearButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Bread", "Jam", ""), rows(edit.itemsRecycler));
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The edit screen's save is read back with no waiting, so it must already be stored when
        // the menu click returns.
        assertEquals(Arrays.asList("Bread", "Jam"), lines(repo.getById(list.getId())));
    }

    @Test public void labelRowsKeepTheirOwnTick() {
        LabelRepository labels = new LabelRepository(app);
        labels.insert(new ItemTag("Work"));
        labels.insert(new ItemTag("Home"));
        // The picker starts with an empty label selection, so the only tick is the one this test
        // makes.
        LabelActivity a = start(LabelActivity.class, new Intent().putExtra("current_labels", CommonUtils.serializeLabels(new ArrayList<>())));
        ((LabelViewHolder) a.labelList.F(0)).checkBox.performClick();
        // Filtering with "zz" hides every label and "" brings them back; the first row must still
        // be ticked afterwards.
        a.searchInput.setText("zz");   // no label matches: the ticked row leaves the list
        a.searchInput.setText("");
        LabelViewHolder row = (LabelViewHolder) a.labelList.F(0);
        assertTrue(row.checkBox.isChecked());
        // Binding the ticked holder to position 1 mimics recycling; allLabels must still hold
        // exactly one entry afterwards.
        a.labelAdapter.onBindViewHolder(row, 1);   // the list reuses the ticked row for the other label
        assertEquals(1, a.labelAdapter.allLabels.size());
    }

    @Test public void aReusedLineRowWritesOnlyToItsNewLine() {
        CreateListActivity create = start(CreateListActivity.class, new Intent());
        for (String text : new String[] {"Bread", "Butter"}) {
            ((ActionViewHolder) create.recyclerView.F(create.listAdapter.getItemCount() - 1)).editText.setText(text);
            ShadowLooper.idleMainLooper();
        }
        ActionViewHolder row = (ActionViewHolder) create.recyclerView.F(0);
        row.checkBox.performClick();
        create.listAdapter.onBindViewHolder(row, 1);   // the list reuses Bread's row for Butter
        row.editText.setText("Butter milk");
        List<ReminderLine> lines = create.listAdapter.items;
        assertEquals("Bread", lines.get(0).getText());
        assertTrue(lines.get(0).isChecked());
        assertEquals("Butter milk", lines.get(1).getText());
    }
}
