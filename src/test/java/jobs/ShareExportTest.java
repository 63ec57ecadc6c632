/*
 * Drives three user paths through real screens under Robolectric and checks what they leave in the
 * database, the cache directory and the Drive server. The editor's share action writes an
 * encrypted JSON copy of an item into the cache directory, and a later save keeps every field. The
 * share sheet saves plain text under a typed title. A picked picture becomes an image item, and
 * posting it through PostWorker puts the file on Drive. Every test starts and ends with empty
 * databases, so item counts such as "exactly one saved item" hold.
 */
package jobs;

import static it.wellelix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.work.Data;

import app.crypto.CryptoHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import imaging.ImageDecoder;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.worker.PostWorker;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.share.ShareActivity;
import model.ItemTag;
import model.Ruppu;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import queue.WorkScheduler;
import signin.GoogleSignInHelper;
import standin.DriveServer;
import standin.WellelixServer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

/** Issues 26 (sharing from the editor), 29 (a typed title on the share sheet) and 31 (an image item reaches Drive). */
@RunWith(RobolectricTestRunner.class)
public class ShareExportTest {
    /**
     * Fetched again in setUp for every test; the repository is built on this application and reads
     * the same database the screens write.
     */
    private Application app;
    private WellelixRepository repo;

    @Before
    public void setUp() {
        // Wiping first makes the inserted item the only row, so the id returned by insert and the
        // later count checks are exact.
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
        repo = new WellelixRepository(app);
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /**
     * Idling first lets queued main-thread work update the toolbar menu before the item is looked
     * up. The visible-and-enabled assertion makes the test fail instead of firing an action the
     * user could not reach. Idling again runs whatever the action posted, so the caller can check
     * results right away.
     */
    private static void tap(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
        assertTrue(item.isVisible() && item.isEnabled());
        a.onOptionsItemSelected(item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editorSharesWholeItemAndKeepsItStored() throws Exception {
        Ruppu pasta = new Ruppu("Pasta alla Norma", "aubergine, ricotta", null);
        pasta.setType(1);
        pasta.setLink("https://example.org/norma");
        pasta.setActive(true);
        pasta.setLabels(List.of(new ItemTag("food", 0)));
        int id = (int) repo.insert(pasta);
        // The row id from insert goes in as "extra_id", which makes the editor load this stored
        // item rather than open an empty one.
        EditActivity a = Robolectric.buildActivity(EditActivity.class, new Intent(app, EditActivity.class).putExtra("extra_id", id)).setup().get();
        tap(a, R.id.action_share);
        // The activity started by the share action carries the actual send intent inside
        // EXTRA_INTENT, as a chooser does, so the stream Uri is read from that inner intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the Uri's last path segment is used, as a file name under the cache directory, so
        // the shared file has to be written there.
        File file = new File(app.getCacheDir(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // The file holds text that CryptoHelper.decrypt turns back into a JSON object with title,
        // text and link.
        JsonObject shared = JsonParser.parseString(CryptoHelper.decrypt(new String(Files.readAllBytes(file.toPath()), "UTF-8"))).getAsJsonObject();
        assertEquals("Pasta alla Norma", shared.get("title").getAsString());
        assertEquals("aubergine, ricotta", shared.get("text").getAsString());
        assertEquals("https://example.org/norma", shared.get("link").getAsString());

        // The title changes before saving so the save has an edit to write; the checks below show
        // that the fields the user did not touch survive the save.
        a.titleEdit.setText("Pasta alla Norma!");
        tap(a, R.id.action_save);
        Ruppu stored = repo.getById(id);
        assertEquals("aubergine, ricotta", stored.getText());
        assertEquals("https://example.org/norma", stored.getLink());
        assertTrue(stored.isActive());
        assertEquals("food", stored.getLabels().get(0).getName());
    }

    @Test
    public void shareSheetKeepsTheTypedTitle() throws Exception {
        // Mimics another app sending plain text: ACTION_SEND, type text/plain, with the body in
        // EXTRA_TEXT.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "milk, eggs");
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        a.titleField.setText("Spesa domenica");
        a.sendButton.performClick();
        // The save finishes after the click returns, so the item count is polled until the row
        // appears.
        waitFor("saved text", () -> items(app).size() == 1);
        assertEquals("Spesa domenica", items(app).get(0).getTitle());
        assertEquals("milk, eggs", items(app).get(0).getText());
    }

    @Test
    public void imageItemIsUploadedToDriveAfterPosting() throws Exception {
        WellelixServer server = new WellelixServer();
        DriveServer drive = new DriveServer();
        server.start();
        drive.start();
        try {
            TestSupport.signIn(app, "ann@example.com");

            // A real 64×48 PNG is written to the cache directory so that the picker answer below
            // can point at an existing file Uri.
            File png = new File(app.getCacheDir(), "receipt.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            CreateImageActivity a = Robolectric.buildActivity(CreateImageActivity.class).setup().get();
            a.placeholderView.performClick();
            // Clicking the placeholder opens a picker for a result; the test answers it with
            // RESULT_OK and the PNG's Uri, as the picker would.
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // Decoding the picked image finishes after the result is delivered, so the test waits
            // for the bitmap before typing a title.
            waitFor("picture shown", () -> a.imageBitmap != null);
            a.titleField.setText("Receipt March");
            a.doneButton.performClick();
            waitFor("saved image", () -> items(app).size() == 1);

            int id = items(app).get(0).getId();
            // Builds the request the way the app does: PostWorker with the local row id under
            // "wellelix_notification_id", unique name "post" with REPLACE, then runPending runs it
            // before the next line.
            OneTimeWorkRequest.Builder post = new OneTimeWorkRequest.Builder(PostWorker.class);
            post.setInputData(new Data(Map.of("wellelix_notification_id", id)));
            WorkManagerImpl.getInstance(app).enqueueUniqueWork("post", WorkScheduler.REPLACE, Collections.singletonList(post.addTag("post").build()));
            WorkScheduler.runPending();
            Ruppu posted = repo.getById(id);
            // Posting stores a Drive file id on the item, and the Drive server must hold a file
            // under that id; the item's image must still decode into a thumbnail.
            assertNotNull("on Drive", drive.files.get(posted.getDriveFileId()));
            assertNotNull("thumbnail", ImageDecoder.decode(posted.getImage()));
        } finally {
            // Signing out and stopping both servers in finally keeps a failed assertion from
            // leaving an account or open ports to the next test.
            GoogleSignInHelper.signOut(app);
            server.stop();
            drive.stop();
        }
    }
}
