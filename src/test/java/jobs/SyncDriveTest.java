/*
 * Runs each background worker through the work runtime against a local WellelixServer and
 * DriveServer, checking server items, request order, stored tokens and Drive files. run enqueues a
 * worker as the app does and runs pending work synchronously, returning the worker's result
 * object, while waitFor idles the main looper for answers that arrive later. setUp runs and then
 * cancels the hourly sync the app queues at start, so only work each test enqueues runs
 * afterwards. Tests sign in through TestSupport before any work that needs the backend, and
 * tearDown signs out, stops both servers and wipes the databases.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.work.Data;

import app.core.context.ActionHandler;
import app.crypto.CryptoHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.services.MyFirebaseMessagingService;
import it.wellelix.core.worker.BackupWorker;
import it.wellelix.core.worker.DeleteWorker;
import it.wellelix.core.worker.PostWorker;
import it.wellelix.core.worker.PutWorker;
import it.wellelix.core.worker.SyncSingleWorker;
import it.wellelix.core.worker.SyncWorker;
import it.wellelix.core.worker.UploadDriveWorker;
import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.WallActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import model.Ruppu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import queue.WorkScheduler;
import signin.GoogleSignInHelper;
import standin.DriveServer;
import standin.WellelixServer;
import background.FailureResult;
import background.SuccessResult;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

/** Jobs 27 (server sync) and 28 (Drive backup and upload), and every worker run through the work runtime. */
@RunWith(RobolectricTestRunner.class)
public class SyncDriveTest {
    private static final String EMAIL = "ann@example.com";
    /**
     * JUnit builds a new instance for every test, so each test gets fresh servers; setUp starts
     * them and tearDown stops them.
     */
    private final WellelixServer server = new WellelixServer();
    private final DriveServer drive = new DriveServer();
    private Application app;
    private WellelixRepository repo;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabases();
        server.start();
        drive.start();
        app = RuntimeEnvironment.getApplication();
        repo = new WellelixRepository(app);
        WorkScheduler.runPending(); // the start's hourly sync, run while signed out, then left out of these runs
        for (WorkScheduler.Work w : WorkScheduler.getWork("SyncWellelixItems")) w.state = WorkScheduler.CANCELLED;
    }

    @After
    public void tearDown() {
        GoogleSignInHelper.signOut(app);
        server.stop();
        drive.stop();
        TestSupport.resetDatabases();
    }

    private SharedPreferences prefs() {
        // The handler's target is the SharedPreferences the app keeps tokens, flags and the author
        // id in, so reading it shows what workers stored.
        return (SharedPreferences) new ActionHandler(app).target;
    }

    /** Enqueues one worker with its input as the app does, runs pending work, returns the worker's result. */
    private Object run(Class<?> worker, Map<String, ?> input) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new Data(input));
        // The unique name depends on the worker class, and REPLACE means a repeated run of the
        // same class replaces the earlier request.
        String name = "test-" + worker.getSimpleName();
        WorkManagerImpl.getInstance(app).enqueueUniqueWork(name, WorkScheduler.REPLACE, Collections.singletonList(builder.addTag(name).build()));
        WorkScheduler.runPending();
        List<WorkScheduler.Work> work = WorkScheduler.getWork(name);
        // The scheduler can keep several entries under one name, so the last one is taken as the
        // run just made.
        return work.get(work.size() - 1).result;
    }

    /** Idles the main looper (where Retrofit answers) until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks up to 500 times with 20 ms sleeps, about ten seconds, then asserts once more so a
        // timeout fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String tag, String text) {
        // Matches on a substring of any message logged under the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) return true;
        return false;
    }

    /**
     * Writes straight into the server account's item map with type 1; last_modified is what sync
     * compares with the local copy.
     */
    private void serverItem(String id, String title, long lastModified) {
        JsonObject o = new JsonObject();
        o.addProperty("wellelix_id", id);
        o.addProperty("title", title);
        o.addProperty("type", 1);
        o.addProperty("last_modified", lastModified);
        server.account(EMAIL).items.put(id, o);
    }

    private static Ruppu note(String title) {
        Ruppu item = new Ruppu(title, "text of " + title, null);
        item.setType(1);
        // Stamped with the current time, so a fresh note counts as newer than any server item
        // dated earlier.
        item.setLastModified(System.currentTimeMillis());
        return item;
    }

    @Test
    public void serverSyncPostsPutsAndDeletes() {
        TestSupport.signIn(app, EMAIL);
        int id = (int) repo.insert(note("Groceries"));
        // PostWorker takes the local row id under "wellelix_notification_id" and on success writes
        // the server's id back onto the item; the first call also stores an access token.
        assertTrue(run(PostWorker.class, Map.of("wellelix_notification_id", id)) instanceof SuccessResult);
        String serverId = repo.getById(id).getWellelixId();
        JsonObject onServer = server.account(EMAIL).items.get(serverId);
        assertNotNull(onServer);
        assertEquals("Groceries", onServer.get("title").getAsString());
        assertNotNull(prefs().getString("key_access_token", null));

        Ruppu edited = repo.getById(id);
        edited.setNotificationTitle("Groceries and bread");
        // The loaded item, id included, is inserted again so the stored copy carries the new title
        // that PutWorker sends for this server id.
        repo.insert(edited);
        assertTrue(run(PutWorker.class, Map.of("wellelix_id", serverId)) instanceof SuccessResult);
        assertEquals("Groceries and bread", server.account(EMAIL).items.get(serverId).get("title").getAsString());

        assertTrue(run(DeleteWorker.class, Map.of("wellelix_id", serverId)) instanceof SuccessResult);
        assertFalse(server.account(EMAIL).items.containsKey(serverId));
    }

    /** Issue 43: work without the id it acts on fails at once instead of staying pending. */
    @Test
    public void workWithoutItsIdFails() {
        TestSupport.signIn(app, EMAIL);
        // An empty id counts as missing, just as a missing key does, and each worker returns a
        // failure result.
        assertTrue(run(DeleteWorker.class, Map.of("wellelix_id", "")) instanceof FailureResult);
        assertTrue(run(PutWorker.class, Map.of()) instanceof FailureResult);
        assertTrue(run(PostWorker.class, Map.of()) instanceof FailureResult);
        assertFalse("none left pending until the system stops it", logged("WM-WorkScheduler", "still running"));
    }

    @Test
    public void postRetriesAfter401AndStopsAtTheFreeLimit() {
        TestSupport.signIn(app, EMAIL);
        // A stale access token is stored first; the request list proves the post got a 401,
        // verified the id token again and then posted once more.
        prefs().edit().putString("key_access_token", "at-stale").commit();
        int id = (int) repo.insert(note("One"));
        assertTrue(run(PostWorker.class, Map.of("wellelix_notification_id", id)) instanceof SuccessResult);
        assertEquals(List.of("POST wellelix/", "POST auth/google/verify", "POST wellelix/"), server.requests);
        // posted once only: an item with a server id is not posted again
        assertTrue(run(PostWorker.class, Map.of("wellelix_notification_id", id)) instanceof SuccessResult);
        assertEquals(1, server.account(EMAIL).items.size());

        // The server already holds the first note, so adding items 2 through the limit fills the
        // account to FREE_ITEM_LIMIT. The next post fails, leaves the local server id empty, and
        // the server count stays at the limit.
        for (int i = 2; i <= WellelixServer.FREE_ITEM_LIMIT; i++) serverItem("w" + i, "Item " + i, 0);
        int over = (int) repo.insert(note("One too many"));
        assertTrue(run(PostWorker.class, Map.of("wellelix_notification_id", over)) instanceof FailureResult);
        assertEquals("", repo.getById(over).getWellelixId());
        assertEquals(WellelixServer.FREE_ITEM_LIMIT, server.account(EMAIL).items.size());
    }

    @Test
    public void syncWorkerMergesServerAndLocalItems() throws Exception {
        TestSupport.signIn(app, EMAIL);
        long now = System.currentTimeMillis();
        // wA is local at now - 10000 against server at now, so the server title wins; wB is local
        // at about now against server at now - 10000, so the local title stays. wC exists only on
        // the server and is added locally, and c exists only locally and is posted, giving five
        // rows with wD.
        Ruppu older = note("Local older");
        older.setWellelixId("wA");
        older.setLastModified(now - 10000);
        int a = (int) repo.insert(older);
        Ruppu newer = note("Local newer");
        newer.setWellelixId("wB");
        int b = (int) repo.insert(newer);
        int c = (int) repo.insert(note("Only here"));
        serverItem("wA", "Server newer", now);
        serverItem("wB", "Server older", now - 10000);
        serverItem("wC", "Only on server", now);
        // A premium server account makes sync store key_user_premium as true.
        server.account(EMAIL).premium = true;
        JsonObject list = new JsonObject(); // a checklist with a blank line: fixed to "<empty>" here and on the server
        list.addProperty("wellelix_id", "wD");
        list.addProperty("type", 3);
        list.add("list", JsonParser.parseString("[{\"text\":\"  \"},{\"text\":\"milk\"}]"));
        server.account(EMAIL).items.put("wD", list);

        assertTrue(run(SyncWorker.class, Map.of()) instanceof SuccessResult);
        assertEquals("<empty>", repo.getByServerId("wD").getEntries().get(0).getText());
        waitFor(() -> server.account(EMAIL).items.get("wD").getAsJsonArray("list").toString().contains("<empty>")); // PUT apart
        assertEquals("Server newer", repo.getById(a).getTitle());
        assertEquals("Local newer", repo.getById(b).getTitle());
        assertEquals("Only on server", repo.getByServerId("wC").getTitle());
        assertEquals(5, repo.getAll().size());
        String posted = repo.getById(c).getWellelixId();
        assertEquals("Only here", server.account(EMAIL).items.get(posted).get("title").getAsString());
        assertTrue(prefs().getBoolean("key_user_premium", false));
        assertEquals(server.account(EMAIL).id, prefs().getString("key_author", null));
    }

    @Test
    public void staleTokensAreRenewedAndRefusedOnesFail() {
        TestSupport.signIn(app, EMAIL);
        serverItem("wA", "First", System.currentTimeMillis());
        // SyncSingleWorker pulls server items into the database, stores the access and refresh
        // tokens, and leaves the sync state false when done.
        assertTrue(run(SyncSingleWorker.class, Map.of()) instanceof SuccessResult);
        assertEquals("First", repo.getByServerId("wA").getTitle());
        String access = prefs().getString("key_access_token", null);
        assertNotNull(access);
        assertNotNull(prefs().getString("key_refresh_token", null));
        assertFalse(prefs().getBoolean("key_sync_state", true));

        server.expireAccessTokens(); // 401: the access token is renewed with the refresh token
        server.requests.clear();
        assertTrue(run(SyncSingleWorker.class, Map.of()) instanceof SuccessResult);
        // After the token expires the request list is get, refresh, get again, and a new access
        // token replaces the old one.
        assertEquals(List.of("GET wellelix/", "GET auth/refresh", "GET wellelix/"), server.requests);
        assertNotEquals(access, prefs().getString("key_access_token", null));

        // an unknown refresh token is dropped and the id token verified again
        prefs().edit().putString("key_access_token", "at-bad").putString("key_refresh_token", "rt-bad").commit();
        server.requests.clear();
        assertTrue(run(SyncSingleWorker.class, Map.of()) instanceof SuccessResult);
        assertEquals(List.of("GET wellelix/", "GET auth/refresh", "POST auth/google/verify", "GET wellelix/"), server.requests);

        // an id token the server refuses ends the sync as failed
        prefs().edit().remove("key_access_token").remove("key_refresh_token").putString("key_token_id", "idtoken:").commit();
        // A refused id token ends with a failure result, and the sync state is still set back to
        // false.
        assertTrue(run(SyncSingleWorker.class, Map.of()) instanceof FailureResult);
        assertFalse(prefs().getBoolean("key_sync_state", true));
    }

    @Test
    public void firebaseMessageIsOnlyLoggedAndNewTokenFetched() throws Exception {
        TestSupport.signIn(app, EMAIL);
        int work = WorkScheduler.getWork(null).size();
        // A message with a "sync" extra must only be logged: the work count and the server request
        // list stay unchanged.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("sync", "1");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        WorkScheduler.runPending();
        assertTrue(logged("MyFirebaseMessagingServ", "onMessageReceived"));
        assertEquals(work, WorkScheduler.getWork(null).size());
        assertTrue(server.requests.isEmpty());

        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        Robolectric.buildService(MyFirebaseMessagingService.class, newToken).create().startCommand(0, 2);
        // Fetching the new token finishes later, so the test waits for its log line.
        waitFor(() -> logged("MyFirebaseMessagingServ", "local-fcm-token"));
    }

    @Test
    public void backupWorkerWritesEncryptedBackupIntoTheFolder() throws Exception {
        TestSupport.signIn(app, EMAIL);
        repo.insert(note("Groceries"));
        repo.insert(note("Keys"));
        assertTrue(run(BackupWorker.class, Map.of()) instanceof SuccessResult);
        // The backup file's first parent must be a Drive folder, and its content must not contain
        // a note title in plain text.
        DriveServer.StoredFile backup = drive.find("wellelix_backup.txt");
        String folder = backup.meta.getAsJsonArray("parents").get(0).getAsString();
        assertEquals("application/vnd.google-apps.folder", drive.files.get(folder).meta.get("mimeType").getAsString());
        assertFalse(new String(backup.content, StandardCharsets.UTF_8).contains("Groceries"));
        assertEquals(2, backupItems(backup).size());

        repo.insert(note("Bread")); // the next backup replaces the file in place
        assertTrue(run(BackupWorker.class, Map.of()) instanceof SuccessResult);
        // A second backup keeps the file count at two, the folder and one backup file, and the
        // file now decrypts to three items.
        assertEquals(2, drive.files.size());
        assertEquals(3, backupItems(drive.find("wellelix_backup.txt")).size());
    }

    private static JsonArray backupItems(DriveServer.StoredFile file) throws Exception {
        // The stored text is trimmed, then decrypted, then parsed; the items are in the
        // "wellelixList" array.
        String json = CryptoHelper.decrypt(new String(file.content, StandardCharsets.UTF_8).trim());
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("wellelixList");
    }

    @Test
    public void signInGetsTokensAndRestoresTheDriveBackup() throws Exception {
        TestSupport.signIn(app, EMAIL);
        repo.insert(note("Groceries"));
        repo.insert(note("Keys"));
        assertTrue(run(BackupWorker.class, Map.of()) instanceof SuccessResult);
        // a new phone: signed out, nothing stored
        GoogleSignInHelper.signOut(app);
        repo.clear();
        prefs().edit().clear().commit();

        AccountActivity screen = signInOnScreen();
        // The restore button is wired only after the sign-in answer is processed, so the test
        // waits for the content panel and its listener.
        waitFor(() -> screen.contentContainer.getVisibility() == View.VISIBLE && screen.firstButton.hasOnClickListeners());
        assertEquals(GoogleSignInHelper.idTokenFor(EMAIL), prefs().getString("key_token_id", null));
        assertNotNull(prefs().getString("key_refresh_token", null));
        assertEquals(server.account(EMAIL).id, prefs().getString("key_author", null));

        // Restoring brings back both backed-up notes and opens the wall; the sync queued after
        // sign-in then posts them, and the local count stays at two.
        screen.firstButton.performClick(); // restore
        assertEquals(2, repo.getAll().size());
        assertEquals(WallActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        WorkScheduler.runPending(); // the sync after sign-in sends the restored items to the server
        assertEquals(2, server.account(EMAIL).items.size());
        assertEquals(2, repo.getAll().size());
    }

    /** The account screen (after onboarding) with its sign-in button pressed and the sign-in screen's answer. */
    private AccountActivity signInOnScreen() {
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        screen.signInButton.performClick();
        Intent signInIntent = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(signInIntent, Activity.RESULT_OK,
                GoogleSignInHelper.resultData(EMAIL, "Ann", signInIntent));
        return screen;
    }

    @Test
    public void signInSkipsADriveBackupOlderThanTheServer() throws Exception {
        TestSupport.signIn(app, EMAIL);
        repo.insert(note("Old copy"));
        assertTrue(run(BackupWorker.class, Map.of()) instanceof SuccessResult);
        GoogleSignInHelper.signOut(app);
        repo.clear();
        prefs().edit().clear().commit();
        serverItem("wA", "Newer on server", System.currentTimeMillis());
        // The server's last sync lies one minute ahead of now, so the Drive backup counts as
        // older: key_drive_restore_2 ends false and only the server's item arrives locally.
        server.account(EMAIL).lastSync = System.currentTimeMillis() + 60000;

        AccountActivity screen = signInOnScreen();
        waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity().getComponent() != null); // the wall
        assertFalse(prefs().getBoolean("key_drive_restore_2", true));
        WorkScheduler.runPending();
        assertEquals(List.of("Newer on server"), List.of(repo.getAll().get(0).getTitle()));
        assertEquals(1, repo.getAll().size());
    }

    @Test
    public void uploadDriveWorkerStoresTheDriveFileId() throws Exception {
        TestSupport.signIn(app, EMAIL);
        // A four-byte file in the app's files directory is attached to one note; the other note
        // has no image, so only one file is uploaded.
        File photo = new File(app.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4});
        Ruppu image = note("Photo");
        image.setNotificationImage(Uri.fromFile(photo).toString());
        int id = (int) repo.insert(image);
        repo.insert(note("No file"));
        assertTrue(run(UploadDriveWorker.class, Map.of()) instanceof SuccessResult);
        String fileId = repo.getById(id).getDriveFileId();
        DriveServer.StoredFile stored = drive.files.get(fileId);
        assertEquals(4, stored.content.length);
        // The uploaded file must carry an "anyone" permission, and its id is stored on the item.
        assertEquals("anyone", stored.permissions.get(0).getAsJsonObject().get("type").getAsString());

        int files = drive.files.size(); // nothing left to upload
        assertTrue(run(UploadDriveWorker.class, Map.of()) instanceof SuccessResult);
        assertEquals(files, drive.files.size());

        // deleting an item the server no longer has (404) still removes its Drive file
        assertTrue(run(DeleteWorker.class, Map.of("wellelix_id", "gone", "wellelix_file_id", fileId)) instanceof SuccessResult);
        // Removing the Drive file happens after the worker's result, so the test waits until no
        // file with that name is left.
        waitFor(() -> drive.find("photo.png") == null);
    }

    /** Issue 6: every worker class is enqueued, run and returns its result (here signed out, then without the backend). */
    @Test
    public void everyWorkerRunsToItsResult() {
        List<Class<?>> workers = List.of(PostWorker.class, PutWorker.class, DeleteWorker.class, SyncSingleWorker.class,
                SyncWorker.class, BackupWorker.class, UploadDriveWorker.class);
        // One input map serves every worker; each reads only the key it needs.
        Map<String, Object> input = Map.of("wellelix_id", "w1", "wellelix_notification_id", 1);
        List<String> results = new ArrayList<>();
        // String.valueOf of each result yields "Retry", "Success" or "Failure". Signed out, the
        // three item workers ask to be retried, both syncs succeed, and backup and upload fail.
        for (Class<?> worker : workers) results.add(String.valueOf(run(worker, input)));
        assertEquals(List.of("Retry", "Retry", "Retry", "Success", "Success", "Failure", "Failure"), results);
        // Turning the backend off and then signing in makes every worker succeed.
        new ActionHandler(app).saveUseBackend(false);
        TestSupport.signIn(app, EMAIL);
        for (Class<?> worker : workers) assertTrue(run(worker, input) instanceof SuccessResult);
        // only SyncWorker asks for the token alone, not for the backend
        assertEquals(List.of("POST auth/google/verify", "GET user/me", "GET wellelix/"), server.requests);
    }
}
