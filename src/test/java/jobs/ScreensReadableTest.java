/*
 * Checks that the search screen's type chips narrow the list to one type and never leave none
 * ticked. It also checks that colours and icons actually reach what is drawn. The list test saves
 * items through HomeListsTest's save helper and reads titles back from the adapter. The drawing
 * test runs in native graphics mode, so a toolbar icon can be rendered into a bitmap and its
 * pixels read.
 */
package jobs;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.material.chip.Chip;

import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.ui.create.CreateNoteActivity;
import it.wellelix.ui.create.WellelixTypeChooserActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.main.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static jobs.HomeListsTest.idle;
import static jobs.HomeListsTest.save;
import static jobs.HomeListsTest.titles;
import static org.junit.Assert.*;

/** Issues 22 and 24: screens draw what they show; the search type chips pick one type. */
@RunWith(RobolectricTestRunner.class)
public class ScreensReadableTest {
    Application app;

    @Before public void setUp() { TestSupport.resetDatabases(); app = RuntimeEnvironment.getApplication(); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    @Test public void searchTypeChipsPickOneTypeAndKeepOne() {
        ItemRepository repo = new ItemRepository(app);
        // Three items of types 2, 3 and 0 with one title each, so a filtered list can be told
        // apart by title alone.
        save(repo, "Memo", 2, false, false);
        save(repo, "Groceries", 3, false, false);
        save(repo, "Anna", 0, false, false);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // Gives the list time to fill before the chips and the adapter are read.
        idle(100);
        Chip note = a.findViewById(R.id.filter_note), contact = a.findViewById(R.id.filter_contact);
        assertTrue(((Chip) a.findViewById(R.id.filter_all)).isChecked()); // the screen opens with "All" ticked
        note.performClick();
        // Ticking contact after note moves the single choice: note is cleared and only the type-0
        // item stays.
        contact.performClick();
        assertFalse(note.isChecked());
        assertEquals(List.of("Anna"), titles(a.adapter.getCurrentList()));
        contact.performClick(); // the last ticked chip stays ticked
        assertTrue(contact.isChecked());
        assertEquals(List.of("Anna"), titles(a.adapter.getCurrentList()));
    }

    /**
     * In NATIVE graphics mode drawing fills real pixels, which the bitmap read at the end depends
     * on.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void chooserCardAndCreateToolbarDrawTheirColour() {
        WellelixTypeChooserActivity chooser = Robolectric.buildActivity(WellelixTypeChooserActivity.class,
                new Intent(app, WellelixTypeChooserActivity.class)).setup().get();
        // Shifting right by 24 keeps the alpha byte of the card's colour, so 0xFF means the card
        // is fully opaque.
        assertEquals(0xFF, ((GradientDrawable) chooser.typeCard.getBackground()).getColor().getDefaultColor() >>> 24);
        CreateNoteActivity note = Robolectric.buildActivity(CreateNoteActivity.class, new Intent(app, CreateNoteActivity.class)).setup().get();
        // The create screen's toolbar must be a plain ColorDrawable in exactly the primary colour.
        assertEquals(app.getColor(R.color.primary), ((ColorDrawable) note.toolbar.getBackground()).getColor());
        // the create screen's white up arrow stays its own: an editor opened next keeps a dark one on its light bar
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent(app, EditActivity.class)
                .putExtra("extra_id", save(new ItemRepository(app), "Memo", 2, false, false).getId())).setup().get();
        // The editor is opened on a freshly saved item passed as extra_id, and its up arrow is
        // drawn into a 48×48 bitmap.
        Bitmap arrow = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        edit.toolbar.getNavigationIcon().setBounds(0, 0, 48, 48);
        edit.toolbar.getNavigationIcon().draw(new Canvas(arrow));
        // A white arrow would make the centre pixel 0xFFFFFFFF; a dark or transparent pixel
        // passes.
        assertNotEquals(0xFFFFFFFF, arrow.getPixel(24, 24));
    }
}
