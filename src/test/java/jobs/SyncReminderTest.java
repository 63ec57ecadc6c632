/*
 * Checks that edits and deletes made on the phone reach the WellelixServer and the Drive file
 * store, that later syncs add no duplicate rows or deleted rows, and that reminders are armed
 * again after a restart or a restore from the archive. Each test seeds the servers' maps and the
 * local repository directly, drives the app through its activities and receivers, then runs queued
 * work with WorkScheduler.runPending. The servers are started before each test and stopped after
 * it, and the databases are reset on both sides. Tests that wait for a server reply go through
 * runUntil, which keeps idling the main looper until a condition holds.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.receivers.BootReceiver;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.edit.EditActivity;
import model.Ruppu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import queue.WorkScheduler;
import signin.GoogleSignInHelper;
import standin.DriveServer;
import standin.WellelixServer;

/** Issues 30 (an edit and a delete, also from the archive, reach the server; no duplicate rows) and 32 (reminders after restart and restore). */
@RunWith(RobolectricTestRunner.class)
public class SyncReminderTest {
    /**
     * Account that both TestSupport.signIn and server.account use, so items put in the server's
     * map are the ones that account's sync reads.
     */
    private static final String EMAIL = "ann@example.com";
    /**
     * The two servers are fields, so each test can reach their maps (account(...).items, files) to
     * seed data and to assert on what arrived.
     */
    private final WellelixServer server = new WellelixServer();
    private final DriveServer drive = new DriveServer();
    private Application app;
    private WellelixRepository repo;

    @Before
    public void setUp() throws Exception {
        // Reset here as well as in tearDown, so each test starts from empty databases whatever ran
        // before it.
        TestSupport.resetDatabases();
        server.start();
        drive.start();
        app = RuntimeEnvironment.getApplication();
        repo = new WellelixRepository(app);
    }

    @After
    public void tearDown() {
        // Signing out before the servers stop means the next test's signIn starts from a
        // signed-out app.
        GoogleSignInHelper.signOut(app);
        server.stop();
        drive.stop();
        TestSupport.resetDatabases();
    }

    /** Runs the queued work, then idles the main looper (where the server answers) until done holds. */
    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        WorkScheduler.runPending();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the item's edit screen, sets its text when one is given, and taps the toolbar entry. */
    private void edit(Ruppu item, String text, int menuId) {
        // The intent carries the local row id under extra_id; setup() takes the activity through
        // create, start and resume before the text is touched.
        EditActivity a = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra("extra_id", item.getId())).setup().get();
        // Lets work posted during setup finish before the text field is changed.
        ShadowLooper.idleMainLooper();
        if (text != null) a.subtitleEdit.setText(text);
        // The item is looked up in the toolbar's own menu, so the activity handles the same
        // MenuItem a tap would send.
        a.onOptionsItemSelected(((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(menuId));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editAndDeleteReachTheServerAndSyncMakesNoDuplicates() throws Exception {
        TestSupport.signIn(app, EMAIL);
        DriveServer.StoredFile photo = new DriveServer.StoredFile();
        photo.meta = new JsonObject();
        photo.meta.addProperty("name", "dentist.png");
        drive.files.put("file-dentist", photo);
        JsonObject dentist = new JsonObject();
        dentist.addProperty("wellelix_id", "w1");
        dentist.addProperty("title", "Dentist");
        dentist.addProperty("text", "Tuesday 9:30");
        dentist.addProperty("type", 2);
        dentist.addProperty("drive_file_id", "file-dentist");
        server.account(EMAIL).items.put("w1", dentist);
        // "Keys" is being posted: the server holds it, the phone does not yet know its server id
        Ruppu keys = new Ruppu("Keys", "hook by the door", null);
        keys.setTimeStamp(System.currentTimeMillis());
        repo.insert(keys);
        // Gson serialises the local Keys row, so the server copy carries the same fields as the
        // phone's, plus the wellelix_id the phone does not have yet.
        JsonObject posted = new Gson().toJsonTree(keys).getAsJsonObject();
        posted.addProperty("wellelix_id", "w2");
        server.account(EMAIL).items.put("w2", posted);

        WorkScheduler.runPending(); // the start's hourly sync
        // A second pass runs any work that the first sync queued.
        WorkScheduler.runPending();
        List<String> titles = new ArrayList<>();
        for (Ruppu r : repo.getAll()) titles.add(r.getTitle());
        // Exactly these two titles in this order, with the server still holding two items: the
        // sync pulled Dentist once and matched Keys with w2 instead of posting it again or adding
        // a second row.
        assertEquals(List.of("Dentist", "Keys"), titles);
        assertEquals(2, server.account(EMAIL).items.size());
        for (WorkScheduler.Work w : WorkScheduler.getWork("SyncWellelixItems")) w.state = WorkScheduler.CANCELLED; // syncs run apart below

        // The local row is found through the server id w1 that the sync stored with it.
        Ruppu synced = repo.getByServerId("w1");
        edit(synced, "Thursday 10:15", R.id.action_save);
        // The condition reads the server's own copy of w1, so it holds only once the edit has been
        // uploaded.
        runUntil(() -> "Thursday 10:15".equals(server.account(EMAIL).items.get("w1").get("text").getAsString()));

        edit(synced, null, R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting w1 must remove both the server row and the Drive file named in its
        // drive_file_id.
        runUntil(() -> !server.account(EMAIL).items.containsKey("w1") && !drive.files.containsKey("file-dentist"));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED)); // a sync: the deleted item stays gone
        WorkScheduler.runPending();
        // After the sync that boot triggers, Keys is the only row left.
        assertEquals(List.of("Keys"), List.of(repo.getAll().get(0).getTitle()));
        assertEquals(1, repo.getAll().size());
    }

    @Test
    public void archiveDeleteReachesTheServer() throws Exception {
        TestSupport.signIn(app, EMAIL);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("wellelix_id", "w1");
        receipt.addProperty("title", "Old receipt");
        receipt.addProperty("is_archived", true);
        server.account(EMAIL).items.put("w1", receipt);
        WorkScheduler.runPending(); // the start's hourly sync brings it in
        ArchivedActivity a = Robolectric.buildActivity(ArchivedActivity.class, new Intent(app, ArchivedActivity.class)).setup().get();
        assertTrue(a.archiveAdapter.swipe(0, 4)); // swiped left: deleted
        runUntil(() -> !server.account(EMAIL).items.containsKey("w1"));
    }

    /**
     * Helper for type 2 items whose alarm time is an absolute millisecond time; the row is
     * inserted before it is returned, so getId() and getAlarmTime() match the stored row.
     */
    private Ruppu stored(String title, boolean pinned, long alarm, boolean archived) {
        Ruppu r = new Ruppu(title, "", null);
        r.setType(2);
        r.setPinned(pinned);
        r.setAlarmTime(alarm);
        r.setArchived(archived);
        repo.insert(r);
        return r;
    }

    /**
     * Trigger times are sorted so the assertions do not depend on the order in which alarms were
     * set.
     */
    private static List<Long> alarmTimes(ShadowAlarmManager alarms) {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) times.add(a.triggerAtTime);
        Collections.sort(times);
        return times;
    }

    @Test
    public void restartRearmsEveryReminderAndRestoreOnlyArms() {
        // Notifications can only be posted once this permission is granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        long now = System.currentTimeMillis();
        // The alarms are one day, three days and two hours ahead of now (86_400_000 ms is a day,
        // 7_200_000 ms two hours); only the receipt is archived.
        Ruppu dentist = stored("Dentist", false, now + 86_400_000L, false);
        Ruppu rent = stored("Pay rent", true, now + 3 * 86_400_000L, false);
        Ruppu receipt = stored("Old receipt", false, now + 7_200_000L, true);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        NotificationManager nm = app.getSystemService(NotificationManager.class);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        WorkScheduler.runPending();
        // The archived receipt gets no alarm at boot, so only dentist (+1 day) and rent (+3 days)
        // are armed, in that order.
        assertEquals(List.of(dentist.getAlarmTime(), rent.getAlarmTime()), alarmTimes(alarms));
        // Only the pinned item gets a notification at boot; dentist has an alarm but is not
        // pinned.
        assertNotNull(shadowOf(nm).getNotification(rent.getId()));
        assertNull(shadowOf(nm).getNotification(dentist.getId()));

        ArchivedActivity a = Robolectric.buildActivity(ArchivedActivity.class, new Intent(app, ArchivedActivity.class)).setup().get();
        assertTrue(a.archiveAdapter.swipe(0, 8)); // "Old receipt" back among the active items
        // Restoring the receipt arms its alarm, and at +2 hours it sorts before the other two.
        assertEquals(List.of(receipt.getAlarmTime(), dentist.getAlarmTime(), rent.getAlarmTime()), alarmTimes(alarms));
        // Restoring only arms the alarm: no notification is posted, and the item stays unpinned.
        assertNull(shadowOf(nm).getNotification(receipt.getId()));
        assertFalse(repo.getById(receipt.getId()).isPinned());
    }
}
