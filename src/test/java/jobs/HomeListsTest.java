/*
 * Exercises the home screen in Robolectric: listing and opening items, pinning, selection,
 * swipe-delete with undo, the one-time card, backup export and refreshing rows when data changes.
 * Each test resets the databases, seeds items with save and builds MainActivity with home. It
 * steps the main looper with idle so that repository writes and list updates reach the views
 * before the assertions. The static helpers save, idle and titles are shared with
 * HomeListsScreensTest. texts and find walk a view tree to read what is on screen, and row fetches
 * a holder of the first list so tests can click its card or toggle.
 */
package jobs;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alarm.AlarmScheduler;
import app.alarm.ui.BaseViewHolder;
import app.alarm.ui.BitmapTextHolder;
import app.crypto.CryptoHelper;
import app.sync.SyncMerge;
import imaging.ImageDecoder;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.main.MainActivity;
import model.Ruppu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.recyclerview.widget.ItemTouchHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the home screen (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    Application app;
    ItemRepository repo;

    @Before public void setUp() { TestSupport.resetDatabases(); app = RuntimeEnvironment.getApplication(); repo = new ItemRepository(app); }
    @After public void tearDown() { TestSupport.resetDatabases(); }

    /**
     * The body is always "text of " plus the title; pinned maps to setActive and archived to
     * setArchived. The inserted object is returned so callers can read its id afterwards.
     */
    static Ruppu save(ItemRepository repo, String title, int type, boolean pinned, boolean archived) {
        Ruppu r = new Ruppu(title, "text of " + title, null);
        r.setType(type);
        r.setActive(pinned);
        r.setArchived(archived);
        repo.insert(r);
        return r;
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; callers pass longer spans, such as
     * 5000 to outlast a snackbar, where the code waits on a delay.
     */
    static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    /**
     * Depth-first walk that appends, in child order, the text of every non-empty TextView into out
     * and returns that same list; empty TextViews are skipped so they add no blank entries.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Keeps list order, so assertions on the result also check ordering.
     */
    static List<String> titles(List<Ruppu> items) {
        List<String> out = new ArrayList<>();
        for (Ruppu r : items) out.add(r.getTitle());
        return out;
    }

    MainActivity home() {
        // setup() brings the activity to visible, and the 100 ms idle lets the first item lists
        // load.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle(100);
        return a;
    }

    /**
     * The cast to BaseViewHolder gives access to cardView, toggleButton and durationView.
     */
    BaseViewHolder row(MainActivity a, int pos) { return (BaseViewHolder) a.recyclerViewOne.F(pos); }

    NotificationManager nm() { return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE); }

    @Test public void homeListsActiveItemsAndOpensEditor() {
        Ruppu pinned = save(repo, "Pinned", 0, true, false);
        Ruppu plain = save(repo, "Plain", 2, false, false);
        save(repo, "Done", 0, false, true);
        MainActivity a = home();
        // page one: every item not archived (newest first); page two: the pinned ones
        assertEquals(List.of("Plain", "Pinned"), titles(a.selectionController.getCurrentList()));
        assertEquals(List.of("Pinned"), titles(a.backupController.getCurrentList()));
        List<String> shown = texts(a.recyclerViewOne, new ArrayList<>());
        // The message prints what was found if the check fails; Done is archived, so it must not
        // appear.
        assertTrue(shown.toString(), shown.contains("Plain") && shown.contains("Pinned") && !shown.contains("Done"));
        row(a, 0).cardView.performClick();
        idle(200);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 means a missing extra can never match a real id.
        assertEquals(plain.getId(), next.getIntExtra("extra_id", -1));
        // a second tap before the screen resumes again is ignored
        row(a, 1).cardView.performClick();
        idle(200);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test public void homeRetitledItemIsUpdatedInItsRow() {
        Ruppu item = save(repo, "Draft", 0, false, false);
        MainActivity a = home();
        BaseViewHolder row = row(a, 0);
        item.setTitle("Final");
        // Inserting the changed item updates it in place; assertSame checks that the existing
        // holder is rebound rather than replaced, and that it now reads Final.
        repo.insert(item);
        idle(100);
        assertSame(row, row(a, 0));
        assertTrue(texts(row.itemView, new ArrayList<>()).contains("Final"));
    }

    @Test public void homeRowShowsItsReminderTime() {
        Ruppu item = new Ruppu("Call", "text", null);
        // One hour ahead; the row must show exactly the string that AlarmScheduler.formatTime
        // gives for that time and this activity.
        item.setAlarmTime(System.currentTimeMillis() + 3600000L);
        repo.insert(item);
        MainActivity a = home();
        assertEquals(AlarmScheduler.formatTime(item.getAlarmTime(), a), row(a, 0).durationView.getText().toString());
    }

    /**
     * NATIVE graphics mode gives real bitmap pixels, so the encoded image can be decoded and
     * drawn.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void homeRowKeepsItsPictureWhenSyncChangesItsLink() {
        // Stored through WellelixRepository with a wellelix id, so that SyncMerge can match the
        // incoming copy to it.
        WellelixRepository synced = new WellelixRepository(app);
        Ruppu link = new Ruppu("Site", "https://a.example", ImageDecoder.encode(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        link.setType(1);
        link.setLink("https://a.example");
        link.setWellelixId("srv-1");
        synced.insert(link);
        MainActivity a = home();
        link.setLink("https://b.example");   // the server's copy, edited elsewhere
        // lastModified is raised by one so the incoming copy is newer than the stored one.
        link.setLastModified(link.getLastModified() + 1);
        SyncMerge.merge(app, synced, List.of(link));
        idle(100);
        // After the merge, the row's image view must still hold a bitmap.
        assertNotNull(((BitmapDrawable) ((BitmapTextHolder) row(a, 0)).imageView.getDrawable()).getBitmap());
    }

    @Test public void homeTogglePinsItemAsNotification() {
        // The notification permission is granted first so that posting the pin notification is
        // allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Ruppu item = save(repo, "Note", 0, false, false);
        MainActivity a = home();
        row(a, 0).toggleButton.performClick();
        idle(100);
        assertTrue(repo.getById(item.getId()).isActive());
        assertEquals(1, shadowOf(nm()).getAllNotifications().size());
        // The notification is looked up by the item's id.
        assertNotNull(shadowOf(nm()).getNotification(item.getId()));
        // Once pinned, the item also appears on page two.
        assertEquals(List.of("Note"), titles(a.backupController.getCurrentList()));
        row(a, 0).toggleButton.performClick();
        idle(100);
        // A second tap unpins the item and removes its notification, so both states are covered.
        assertFalse(repo.getById(item.getId()).isActive());
        assertEquals(0, shadowOf(nm()).getAllNotifications().size());
    }

    @Test public void homeSelectionSelectAllAndDeleteWithConfirm() {
        save(repo, "A", 0, false, false);
        save(repo, "B", 0, false, false);
        save(repo, "C", 0, false, false);
        MainActivity a = home();
        // A long press enters selection mode with that row selected, giving a count of 1.
        assertTrue(row(a, 1).cardView.performLongClick());
        idle(100);
        assertTrue(a.isSelectionMode);
        assertEquals(View.VISIBLE, a.selectionContainer.getVisibility());
        assertEquals("1", a.selectedCountText.getText().toString());
        // in selection mode a tap toggles the row instead of opening it
        row(a, 0).cardView.performClick();
        idle(300);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("2", a.selectedCountText.getText().toString());
        // back leaves selection mode first, not the screen
        a.onBackPressed();
        assertFalse(a.isSelectionMode);
        assertFalse(a.isFinishing());
        // Selection mode is entered again with a long press; select all then counts all three
        // items.
        row(a, 0).cardView.performLongClick();
        a.selectionToolbar.getMenu().performIdentifierAction(R.id.menu_select_all, 0);
        assertEquals("3", a.selectedCountText.getText().toString());
        // delete asks first: cancel keeps everything
        a.selectionToolbar.getMenu().performIdentifierAction(R.id.menu_selected_delete, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(3, repo.getAll().size());
        a.selectionToolbar.getMenu().performIdentifierAction(R.id.menu_selected_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(0, repo.getAll().size());
        assertFalse(a.isSelectionMode);
    }

    /**
     * Depth-first search that returns the first view of class cls, the root included, or null if
     * the tree has none.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    @Test public void homeSwipeRemovesWithUndo() {
        Ruppu pinned = save(repo, "Pinned", 0, true, false);
        Ruppu keep = save(repo, "Keep", 0, false, false);
        Ruppu gone = save(repo, "Gone", 0, false, false);
        MainActivity a = home();
        // An ItemTouchHelper is built and attached by the test so swipe can be driven directly on
        // the home list.
        ItemTouchHelper swipe = new ItemTouchHelper(new app.notification.SwipeDeleteCallback(a.selectionController, 1));
        swipe.g(a.recyclerViewOne);
        // swipe "Keep" (row 1), then undo: it stays
        assertTrue(swipe.swipe(1, 4));
        idle(100);
        // The undo button is the action view of the snackbar layout in the window; the 5000 ms
        // idle then outlasts the snackbar, so only the undo keeps the item.
        find(a.getWindow().getDecorView(), com.google.android.material.snackbar.SnackbarContentLayout.class).getActionView().performClick();
        idle(5000);
        assertNotNull(repo.getById(keep.getId()));
        // swipe "Gone" (row 0) and let the snackbar time out: it is deleted
        assertTrue(swipe.swipe(0, 4));
        idle(5000);
        assertNull(repo.getById(gone.getId()));
        assertNotNull(repo.getById(keep.getId()));
        // a pinned item is never removed by a swipe
        int last = a.selectionController.getCurrentList().size() - 1;
        assertEquals("Pinned", a.selectionController.getCurrentList().get(last).getTitle());
        swipe.swipe(last, 4);
        idle(5000);
        assertNotNull(repo.getById(pinned.getId()));
    }

    @Test public void homeEmptyStateExitConfirmAndBack() {
        MainActivity a = home();
        idle(1500);
        // After 1500 ms of looper time the header is fully opaque.
        assertEquals(1f, a.headerGroup.getAlpha(), 0.01f);
        // the first start of this version shows the card with the version text
        assertEquals(View.VISIBLE, a.exitConfirmCard.getVisibility());
        assertTrue(a.emptyText.getText().toString().contains("902"));
        // Tapping the card's button hides the card and starts an ACTION_VIEW intent.
        a.retryButton.performClick();
        idle(600);
        assertNotEquals(View.VISIBLE, a.exitConfirmCard.getVisibility());
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // back closes the open layers one by one, then leaves
        for (int i = 0; i < 4 && !a.isFinishing(); i++) a.onBackPressed();
        assertTrue(a.isFinishing());
        // a later start does not show it again
        MainActivity b = home();
        idle(1500);
        assertNotEquals(View.VISIBLE, b.exitConfirmCard.getVisibility());
    }

    @Test public void homeDrawerWritesBackupFile() throws Exception {
        save(repo, "Backed up", 0, false, false);
        MainActivity a = home();
        // The action_about item produces the backup share chooser, as the assertions below check.
        a.navigationView.getMenu().performIdentifierAction(R.id.action_about, 0);
        idle(500);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose EXTRA_STREAM is the content URI of the
        // file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The path after the URI's "/f/" segment is the file path; +2 keeps its slash, so
        // "/f/data/x.wellelix" gives "/data/x.wellelix".
        File file = new File(Uri.decode(uri.getEncodedPath().substring(uri.getEncodedPath().indexOf("/f/") + 2)));
        assertEquals(a.getCacheDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".wellelix"));
        // The file holds text that CryptoHelper decrypts; the resulting JSON must contain the
        // saved title.
        String json = CryptoHelper.decrypt(new String(Files.readAllBytes(file.toPath())));
        assertTrue(json, json.contains("Backed up"));
    }
}
