/*
 * Drives the note, checklist, link and contact create screens and the item, checklist and app-list
 * editors through Robolectric, the way a user would: by typing into fields, tapping toolbar
 * entries and answering pickers with canned results. Each test then reads the stored item back
 * through the repository, or through the `items` helper, and checks it. Before and after each test
 * the databases are reset, so every test starts with no items. `start` builds a screen and runs
 * the main looper. `tap` and `pickLabels` act on the toolbar menu, and `stored`, `savedList` and
 * `reload` put items into the repository and read them back. The link tests fetch their previews
 * from a small `HttpServer` on localhost, and the contact tests answer queries through
 * `FakeContacts`.
 */
package jobs;

import static org.junit.Assert.*;
import static it.wellelix.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import app.create.BaseCreateActivity;
import app.handlers.ItemEditActivity;
import app.list.ActionViewHolder;
import app.list.AppListAdapter;
import app.list.ListItemHolder;
import app.map.tile.CommonUtils;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.create.*;
import it.wellelix.ui.edit.*;
import model.AppListEntry;
import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;
import notification.NotificationItem;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 7-10 (create a note, checklist, link, contact) and 15 (edit an item, a checklist, an app list). */
@RunWith(RobolectricTestRunner.class)
public class CreateEditTest {
    /**
     * The application is fetched again in every `setUp`, after the reset, so no test holds on to a
     * context left by an earlier one.
     */
    private Application app;

    @Before
    public void setUp() {
        // Databases are cleared before the test and again in `tearDown`, so `items(app).size() ==
        // 1` after a save counts only the item this test made.
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /**
     * Points the intent at `cls` and runs the whole lifecycle through `setup()`. It then idles the
     * main looper for one second so that posted work has run before the test reads any views.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setClass` fills in the intent's component, so callers can pass a bare `new Intent()`
        // and only add extras such as `extra_id`.
        T a = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a;
    }

    /** Taps a toolbar menu entry, as the user does: it must be there, shown and enabled. */
    private static void tap(Activity a, int id) {
        // Idles before reading the menu so that pending work on the main looper, such as a menu
        // refresh after a text change, has run and visibility and enabled state are current.
        ShadowLooper.idleMainLooper();
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
        assertNotNull("menu item", item);
        // Fails when the entry is hidden or disabled, unlike a direct `onOptionsItemSelected`
        // call, which would run the handler regardless. Tests that expect save to be refused check
        // this state themselves.
        assertTrue("menu item shown", item.isVisible() && item.isEnabled());
        a.onOptionsItemSelected(item);
        // Idles again so that whatever the handler posted, such as a save that finishes the
        // screen, has run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Picks labels on the label screen the create screen opens, returned as that screen returns them. */
    private static void pickLabels(BaseCreateActivity a, String... names) {
        tap(a, R.id.action_edit_labels);
        // Takes the started-for-result intent off the shadow's queue. Each pick therefore consumes
        // the label screen's launch, and a second call needs a second tap.
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("it.wellelix.ui.label.LabelActivity", opened.getComponent().getClassName());
        List<ItemTag> tags = new ArrayList<>();
        // Each label is built with 0 as its second argument. Only the names are checked in the
        // tests that follow.
        for (String n : names) tags.add(new ItemTag(n, 0));
        // The answer carries the labels serialized by `CommonUtils.serializeLabels` in
        // `EXTRA_TEXT`, the same form `editSavesNewReminderAndLabels` sends to the editor.
        shadowOf(a).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, CommonUtils.serializeLabels(tags)));
    }

    @Test
    public void createNoteSavesItem() throws Exception {
        CreateNoteActivity a = start(CreateNoteActivity.class, new Intent());
        a.titleField.setText("Groceries");
        a.bodyField.setText("milk and bread");
        pickLabels(a, "home");
        tap(a, R.id.action_tomorrow);
        // The alarm time is read from the screen before save, so the stored item and the scheduled
        // alarm can both be compared against this exact value.
        long alarm = a.alarmTime;
        assertTrue(alarm > System.currentTimeMillis());
        tap(a, R.id.action_save);
        // Save is not checked right after the tap. The test waits until the repository holds
        // exactly one item.
        waitFor("note saved", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        // The note screen stores type 2, the same value the `stored` helper uses for notes further
        // down.
        assertEquals(2, saved.getType());
        assertEquals("Groceries", saved.getTitle());
        assertEquals("milk and bread", saved.getText());
        assertEquals("home", saved.getLabels().get(0).getName());
        assertEquals(alarm, saved.getAlarmTime());
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // Scheduling can come after the row is written, so the test waits for an alarm and then
        // checks that it fires at the same `alarm` time.
        waitFor("reminder scheduled", () -> shadowOf(am).peekNextScheduledAlarm() != null);
        assertEquals(alarm, shadowOf(am).peekNextScheduledAlarm().triggerAtTime);
        // After a save the screen finishes itself.
        assertTrue(a.isFinishing());
    }

    /**
     * Types into the text field of one checklist row. The looper is idled before the lookup so the
     * row exists, and again after typing so the adapter's reaction, such as adding a new entry
     * row, has run.
     */
    private static void typeLine(CreateListActivity a, int row, String text) {
        ShadowLooper.idleMainLooper();
        // Fails with the row number when `F(row)` gives null.
        ActionViewHolder holder = (ActionViewHolder) a.recyclerView.F(row);
        assertNotNull("row " + row, holder);
        holder.editText.setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void createListSavesChecklist() throws Exception {
        // Notification permission is granted first, so the pinned checklist notification checked
        // at the end can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateListActivity a = start(CreateListActivity.class, new Intent());
        a.nameInput.setText("Trip");
        typeLine(a, 0, "passport");
        typeLine(a, 1, "tickets");
        // Two typed lines plus the one empty entry row at the bottom give the count of 3.
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        pickLabels(a, "travel", "todo");
        tap(a, R.id.action_save);
        waitFor("list saved", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals(3, saved.getType());
        assertEquals("Trip", saved.getTitle());
        // Only the two lines with text are stored. The empty entry row is not saved.
        assertEquals(Arrays.asList("passport", "tickets"), lineTexts(saved));
        assertEquals(2, saved.getLabels().size());
        // Pinned by default: the checklist is shown as a notification of its lines.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification is looked up by the saved item's id, so each pinned item has its own
        // notification id.
        waitFor("checklist pinned", () -> shadowOf(nm).getNotification(saved.getId()) != null);
    }

    @Test
    public void createListSwipeAfterReorderKeepsFilledLines() {
        // Traces row moves and a swipe through the adapter only, without saving.
        CreateListActivity a = start(CreateListActivity.class, new Intent());
        typeLine(a, 0, "passport");
        typeLine(a, 1, "tickets");
        typeLine(a, 2, "charger");
        // the entry row dragged to the top, one row at a time
        for (int i = 3; i > 0; i--) assertTrue(a.itemTouchHelper.move(i, i - 1));
        // Row 1 is now passport. Clearing it leaves two rows without text: the entry row at 0 and
        // this one.
        typeLine(a, 1, "");                         // "passport" cleared: a second empty row
        // Row 2 is tickets at this point. `swipe` must report success for the row to count as
        // removed.
        assertTrue(a.itemTouchHelper.swipe(2, 4));  // "tickets" swiped away
        List<String> texts = new ArrayList<>();
        for (ReminderLine l : a.listAdapter.items) texts.add(l.getText());
        // Tickets is gone, and of the two empty rows only one remains, with null text. The filled
        // charger line survives the reorder and the swipe.
        assertEquals(Arrays.asList(null, "charger"), texts);
    }

    /**
     * Collects line texts in stored order, so equality checks also test the order of the lines.
     */
    private static List<String> lineTexts(Ruppu item) {
        List<String> texts = new ArrayList<>();
        for (ReminderLine l : item.getLines()) texts.add(l.getText());
        return texts;
    }

    /** A small web page on localhost: /page with Open Graph tags and its picture, /plain with none. */
    private static HttpServer servePages() throws Exception {
        // Encodes an 8×8 RGB image as PNG bytes in memory, to serve as the `og:image` target.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        HttpServer server = localServer();
        String base = base(server);
        // The `og:image` address points back at the same server, so fetching the picture stays on
        // localhost. `base` is read before the page is built because the page embeds it.
        serve(server, "/page", "text/html; charset=utf-8", ("<html><head><meta property=\"og:title\" content=\"Kiwi facts\">"
                + "<meta property=\"og:description\" content=\"All about kiwis\"><meta property=\"og:image\" content=\"" + base
                + "/kiwi.png\"></head><body>x</body></html>").getBytes("UTF-8"));
        // This page has a `<title>` but no Open Graph meta tags. It drives the fallback branch of
        // the link preview.
        serve(server, "/plain", "text/html", "<html><head><title>t</title></head></html>".getBytes("UTF-8"));
        serve(server, "/kiwi.png", "image/png", png.toByteArray());
        // The server starts only after all three contexts are registered, so no request can arrive
        // before they exist.
        server.start();
        return server;
    }

    /** Types an address and taps the fetch button; returns once the preview has come back. */
    private static void fetchPreview(CreateLinkActivity a, String url) throws InterruptedException {
        a.searchInput.setText(url);
        // On the link screen `saveButton` is the fetch button. It must be visible once an address
        // is typed.
        assertEquals(View.VISIBLE, a.saveButton.getVisibility());
        a.saveButton.performClick();
        // The name field turns visible only when a preview result is bound. The wait uses that as
        // its signal because the fetch runs off the main thread.
        waitFor("preview", () -> a.nameInput.getVisibility() == View.VISIBLE);
    }

    @Test
    public void createLinkSavesItemWithPreview() throws Exception {
        // The server is stopped in `finally`, so a failed assertion does not leave it running
        // across tests.
        HttpServer server = servePages();
        try {
            CreateLinkActivity a = start(CreateLinkActivity.class, new Intent());
            String url = base(server) + "/page";
            fetchPreview(a, url);
            assertEquals("Kiwi facts", a.nameInput.getText().toString());
            // The Open Graph description lands in `urlInput`, which this screen uses as its text
            // field. The stored item's text below matches it.
            assertEquals("All about kiwis", a.urlInput.getText().toString());
            assertEquals(View.VISIBLE, a.imagePreview.getVisibility());
            tap(a, R.id.action_save);
            waitFor("link saved", () -> items(app).size() == 1);
            Ruppu saved = items(app).get(0);
            // Link items are stored as type 1, and the typed address is kept as the item's link.
            assertEquals(1, saved.getType());
            assertEquals(url, saved.getLink());
            assertEquals("Kiwi facts", saved.getTitle());
            assertEquals("All about kiwis", saved.getText());
            assertNotNull(saved.getImage());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void linkPreviewRefusesBadAddressAndFallsBackWithoutTags() throws Exception {
        HttpServer server = servePages();
        try {
            CreateLinkActivity a = start(CreateLinkActivity.class, new Intent());
            // Text that is not an address is refused before any fetch. The status shows the
            // `invalid` string and the preview form stays hidden.
            a.searchInput.setText("not a link");
            a.saveButton.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(a.getString(R.string.invalid), a.statusText.getText().toString());
            assertEquals(View.GONE, a.nameInput.getVisibility());
            // A page without Open Graph tags gives the placeholder title and the address as text, no picture.
            String url = base(server) + "/plain";
            fetchPreview(a, url);
            // Without `og:title` the name falls back to the placeholder "Link" followed by the
            // link emoji, the same string used when the page cannot be read.
            assertEquals("Link \uD83D\uDD17", a.nameInput.getText().toString());
            // Without `og:description` the address itself fills the text field.
            assertEquals(url, a.urlInput.getText().toString());
            assertEquals(View.GONE, a.imagePreview.getVisibility());
            // The placeholder result still counts as savable input, so save stays enabled.
            assertTrue(a.dirty);
            // A page that cannot be read gives the same placeholder.
            CreateLinkActivity b = start(CreateLinkActivity.class, new Intent());
            // No context is registered for `/missing`, so `HttpServer` answers 404 and the screen
            // has no page to read.
            fetchPreview(b, base(server) + "/missing");
            assertEquals("Link \uD83D\uDD17", b.nameInput.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /** The phone picker's answer: one contact row with the asked columns. */
    public static class FakeContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor is built from the caller's projection, so column lookups by name find
            // exactly the asked columns in the asked order.
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? "(650) 253-0000"
                        : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? "Anna Rossi" : null;
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    @Test
    public void createContactSavesPickedContact() throws Exception {
        // Registered under `ContactsContract.AUTHORITY`, so queries on the picked phone uri reach
        // `FakeContacts`.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        CreateContactActivity a = start(CreateContactActivity.class, new Intent());
        // Tapping the contact button starts the phone picker for a result. It is answered below
        // with a phone data uri.
        a.saveButton.performClick(); // the contact button opens the phone picker
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The `1` appended to the uri is not checked, because the fake returns its row for any
        // uri.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        assertEquals("Anna Rossi", a.nameField.getText().toString());
        // Notification permission is granted so that the empty notification list at the end comes
        // from the pin toggle, not from a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The pin entry is tapped once. With that tap the saved item is inactive and no
        // notification is posted, as the asserts below check.
        tap(a, R.id.action_pin); // not pinned as a notification
        tap(a, R.id.action_save);
        waitFor("contact saved", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals(0, saved.getType());
        assertEquals("Anna Rossi", saved.getTitle());
        // The picked number is stored as the contact's text, and the display name as its title.
        assertEquals("(650) 253-0000", saved.getText());
        assertFalse(saved.isActive());
        waitFor("screen closed", a::isFinishing);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void contactNeedsNameAndValidNumber() {
        CreateContactActivity a = start(CreateContactActivity.class, new Intent());
        a.nameField.setText("Bob");
        // The phone field gets focus before the short number is typed, and the test then expects
        // the error label to show.
        a.phoneField.requestFocus();
        a.phoneField.setText("12");
        // A two-digit number is refused even with a name present.
        assertFalse(a.dirty);
        assertEquals(View.VISIBLE, a.errorLabel.getVisibility());
        assertEquals(a.getString(2131886429), a.errorLabel.getText().toString());
        a.phoneField.setText("(650) 253-0000");
        assertTrue(a.dirty);
        // A name of only spaces counts as empty, so a valid number alone is not enough.
        a.nameField.setText(" ");
        assertFalse(a.dirty);
    }

    /**
     * Inserts an item of the given type with no third field and `active` false. The item's id is
     * read right after `insert` by `edit`, so this relies on the insert setting it.
     */
    private Ruppu stored(String title, String text, int type) {
        Ruppu item = new Ruppu(title, text, null);
        item.setType(type);
        item.setActive(false);
        new WellelixRepository(app).insert(item);
        return item;
    }

    /**
     * Editors find their item through the `extra_id` extra.
     */
    private <T extends ItemEditActivity> T edit(Class<T> cls, Ruppu item) {
        return start(cls, new Intent().putExtra("extra_id", item.getId()));
    }

    /**
     * Stores a checklist (type 3) with the given lines. They are copied into an `ArrayList` so the
     * list held by the item can change size.
     */
    private Ruppu savedList(String title, ReminderLine... lines) {
        Ruppu list = new Ruppu(title, null, null);
        list.setType(3);
        list.setLines(new ArrayList<>(Arrays.asList(lines)));
        new WellelixRepository(app).insert(list);
        return list;
    }

    /**
     * Reads a fresh copy by id. It is null once the item is deleted, which
     * `editDeletesAndArchives` relies on.
     */
    private Ruppu reload(Ruppu item) {
        return new WellelixRepository(app).getById(item.getId());
    }

    @Test
    public void editItemSavesChangeAndOpensLink() throws Exception {
        // The item is inserted by `stored`, then its link is set and it is inserted again, so the
        // stored row carries the link the editor opens.
        Ruppu link = stored("Kiwi", "about kiwis", 1);
        link.setLink("https://example.org/kiwi");
        new WellelixRepository(app).insert(link);
        EditActivity a = edit(EditActivity.class, link);
        assertEquals("Kiwi", a.titleEdit.getText().toString());
        // Opening the link: the main action starts the browser on it.
        a.actionButton.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/kiwi", opened.getDataString());
        a.titleEdit.setText("Kiwi birds");
        // Save runs before the tap returns, so the item is reloaded right away without `waitFor`.
        tap(a, R.id.action_save);
        assertEquals("Kiwi birds", reload(link).getTitle());
        assertEquals("about kiwis", reload(link).getText());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editDiscardPromptLeavesItemUnchanged() {
        Ruppu note = stored("Note", "body", 2);
        EditActivity a = edit(EditActivity.class, note);
        a.subtitleEdit.setText("other body");
        // Back with unsaved changes shows a prompt and does not finish the screen.
        a.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(a.isFinishing());
        // The negative button discards: the screen finishes and the stored text stays as it was.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals("body", reload(note).getText());
        // Unchanged, back leaves at once.
        EditActivity b = edit(EditActivity.class, note);
        // With no change, back finishes at once and no prompt is shown.
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void editDeletesAndArchives() {
        Ruppu gone = stored("Old", "x", 2);
        EditActivity a = edit(EditActivity.class, gone);
        tap(a, R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Delete asks first. Only the positive button removes the row, after which `reload` gives
        // null.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(reload(gone));
        assertTrue(a.isFinishing());

        Ruppu kept = stored("Keep", "y", 2);
        EditActivity b = edit(EditActivity.class, kept);
        // Toggling done does not store anything by itself. The save that follows writes the
        // archived state.
        tap(b, R.id.action_toggle_done);
        tap(b, R.id.action_save);
        assertTrue(reload(kept).isArchived());
    }

    @Test
    public void editSharesItemAsFile() throws Exception {
        Ruppu note = stored("Shared", "text", 2);
        EditActivity a = edit(EditActivity.class, note);
        // Sharing starts a chooser that wraps an `ACTION_SEND` intent. The file is sent as a
        // stream uri under the app's own provider authority.
        tap(a, R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("it.wellelix.provider", uri.getAuthority());
        // The file is resolved in the cache dir by the uri's last segment, so the provider is
        // expected to serve cache files under their own names.
        java.io.File file = new java.io.File(app.getCacheDir(), uri.getLastPathSegment());
        String body = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(file.getName(), file.getName().startsWith("note_") && file.getName().endsWith(".wellelix"));
        assertFalse(body.isEmpty());
        // The shared body is not empty, but it does not contain the title in plain form.
        assertFalse("encrypted", body.contains("Shared"));
    }

    @Test
    public void editListSavesCheckedAndAddedLines() {
        Ruppu list = savedList("Shop", new ReminderLine("eggs"), new ReminderLine("milk"));
        EditListActivity a = edit(EditListActivity.class, list);
        // Two stored lines plus the empty entry row give the count of 3.
        assertEquals(3, a.itemsRecycler.getAdapter().getItemCount());
        // `discardDialogPending` is false while nothing has changed. Here it plays the part
        // `dirty` plays on the create screens.
        assertFalse("nothing changed yet", a.discardDialogPending);
        ((ActionViewHolder) a.itemsRecycler.F(0)).checkBox.performClick();
        ((ActionViewHolder) a.itemsRecycler.F(2)).editText.setText("tea");
        ShadowLooper.idleMainLooper();
        // Checking row 0 (eggs) and typing tea into the entry row at 2 make tea a line, and a
        // fresh entry row is added, so the count is 4.
        assertEquals("a new entry row", 4, a.itemsRecycler.getAdapter().getItemCount());
        assertTrue(a.discardDialogPending);
        a.titleEdit.setText(" ");
        // A title of only spaces turns the flag off even with other changes made, so the edit
        // cannot be saved blank.
        assertFalse("blank title refused", a.discardDialogPending);
        a.titleEdit.setText("Shopping");
        tap(a, R.id.action_save);
        Ruppu saved = reload(list);
        assertEquals("Shopping", saved.getTitle());
        assertEquals(Arrays.asList("eggs", "milk", "tea"), lineTexts(saved));
        // The check mark stays with eggs, the first line, and milk stays unchecked.
        assertTrue(saved.getLines().get(0).isChecked());
        assertFalse(saved.getLines().get(1).isChecked());
    }

    @Test
    public void editListWithNoLinesTakesANewLine() {
        // With no lines the adapter holds only the entry row at position 0, which is typed into
        // below.
        Ruppu list = savedList("Empty");
        EditListActivity a = edit(EditListActivity.class, list);
        ((ActionViewHolder) a.itemsRecycler.F(0)).editText.setText("tea");
        ShadowLooper.idleMainLooper();
        tap(a, R.id.action_save);
        assertEquals(Arrays.asList("tea"), lineTexts(reload(list)));
    }

    @Test
    public void editListKeepsLinesAddedAfterAReorder() {
        Ruppu list = savedList("Shop", new ReminderLine("eggs"), new ReminderLine("milk"));
        EditListActivity a = edit(EditListActivity.class, list);
        // Moving row 1 to 0 puts milk above eggs. The entry row is then at 2; typing tea there
        // adds a new entry row at 3, where jam goes.
        assertTrue(a.itemTouchHelper.move(1, 0));
        ((ActionViewHolder) a.itemsRecycler.F(2)).editText.setText("tea");
        ShadowLooper.idleMainLooper();
        ((ActionViewHolder) a.itemsRecycler.F(3)).editText.setText("jam");
        tap(a, R.id.action_save);
        // The save keeps the reordered order and appends both added lines in the order they were
        // typed.
        assertEquals(Arrays.asList("milk", "eggs", "tea", "jam"), lineTexts(reload(list)));
    }

    @Test
    public void editAppListAddsRemovesAndSaves() throws Exception {
        // `installApp` returns the launch intent for the app. It is stored as a uri string through
        // `toUri(0)`.
        Intent alpha = installApp(app, "org.example.alpha", "Alpha");
        installApp(app, "org.example.beta", "Beta");
        Ruppu shortcuts = new Ruppu(null, null, null);
        shortcuts.setType(11);
        shortcuts.setApps(Arrays.asList(new AppListEntry(null, "Alpha", alpha.toUri(0))));
        new WellelixRepository(app).insert(shortcuts);
        EditAppListActivity a = edit(EditAppListActivity.class, shortcuts);
        RecyclerView picker = a.findViewById(R.id.savedList);
        // The picker first shows rows without intents. The wait ends when the first row has one,
        // meaning the installed apps are bound.
        waitFor("installed apps listed", () -> ((NotificationItem) ((AppListAdapter) picker.getAdapter()).getCurrentList().get(0)).intent != null);
        List<?> rows = ((AppListAdapter) picker.getAdapter()).getCurrentList();
        assertEquals("Alpha", ((NotificationItem) rows.get(0)).title);
        assertEquals("Beta", ((NotificationItem) rows.get(1)).title);
        // The slot grid always shows 8 cells, filled or empty. One app is stored, so slot 1 is
        // empty.
        assertEquals(8, a.slotRecycler.getAdapter().getItemCount());
        assertFalse(a.discardDialogPending);
        // Tapping an empty slot shows the picker card.
        a.slotRecycler.F(1).a.performClick(); // an empty slot opens the picker
        assertEquals(View.VISIBLE, a.pickerCard.getVisibility());
        // Alpha is already in a slot, so picking it again leaves one app.
        picker.F(0).a.performClick(); // Alpha is already there: refused
        assertEquals(1, a.savedApps.size());
        picker.F(1).a.performClick();
        assertEquals(2, a.savedApps.size());
        assertTrue(a.discardDialogPending);
        ((ListItemHolder) a.slotRecycler.F(0)).removeButton.performClick(); // Alpha leaves its slot
        // Removing Alpha empties its slot but the grid keeps its 8 cells. Only Beta is saved.
        assertEquals(8, a.slotRecycler.getAdapter().getItemCount());
        tap(a, R.id.action_save);
        List<AppListEntry> saved = reload(shortcuts).getApps();
        assertEquals(1, saved.size());
        assertEquals("Beta", saved.get(0).getLabel());
    }

    @Test
    public void createRefusesBlankInputAndPromptsBeforeDiscard() {
        CreateNoteActivity note = start(CreateNoteActivity.class, new Intent());
        note.titleField.setText("Title");
        // A body of only spaces counts as empty, so the save entry is disabled even with a title.
        note.bodyField.setText("  ");
        ShadowLooper.idleMainLooper();
        assertFalse(note.toolbar.getMenu().findItem(R.id.action_save).isEnabled());
        note.titleField.setText("");
        note.bodyField.setText("body");
        // An empty title is refused even with a body present.
        assertFalse("empty title refused", note.dirty);
        note.titleField.setText("Title");
        assertTrue(note.dirty);
        note.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The negative button discards. The screen finishes and nothing is stored.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(note.isFinishing());
        assertTrue(items(app).isEmpty());

        CreateListActivity list = start(CreateListActivity.class, new Intent());
        list.nameInput.setText("Only blank lines");
        // A line of only spaces does not count as a line, so a list with a name but no such line
        // is not savable.
        typeLine(list, 0, " ");
        assertFalse("no line with text", list.dirty);
    }

    @Test
    public void editSavesNewReminderAndLabels() throws Exception {
        Ruppu note = stored("Call", "the bank", 2);
        EditActivity a = edit(EditActivity.class, note);
        tap(a, R.id.action_label);
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("it.wellelix.ui.label.LabelActivity", opened.getComponent().getClassName());
        // The label screen's answer uses the same serialized form as `pickLabels`. It is shown at
        // once as one chip.
        shadowOf(a).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT,
                CommonUtils.serializeLabels(Arrays.asList(new ItemTag("work", 0)))));
        assertEquals(1, a.labelChipGroup.getChildCount());
        tap(a, R.id.action_snooze_morning);
        // The morning snooze time is read from the screen before save, so the stored alarm and the
        // scheduled one can be compared to it.
        long morning = a.morningAlarmTime;
        tap(a, R.id.action_save);
        Ruppu saved = reload(note);
        assertEquals("work", saved.getLabels().get(0).getName());
        assertEquals(morning, saved.getAlarmTime());
        AlarmManager am = app.getSystemService(AlarmManager.class);
        waitFor("reminder scheduled", () -> shadowOf(am).peekNextScheduledAlarm() != null);
        assertEquals(morning, shadowOf(am).peekNextScheduledAlarm().triggerAtTime);
    }
}
