/*
 * Shares a PDF and a vCard into ShareActivity as a sending app would and checks the item saved in
 * the repository. The PDF arrives through PdfProvider, registered under its authority so the
 * content resolver routes the stream URI to it. NoPdfium replaces the PdfRenderer constructor so
 * that building a preview fails. Because results appear only after later work, waitFor alternates
 * idling the main looper with short sleeps until a condition holds. items() reads the repository
 * afresh on each call.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;

import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.share.ShareActivity;
import model.Ruppu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/** Job 19 for documents and contact cards: a PDF or a vCard shared into the app is kept as an item. */
@RunWith(RobolectricTestRunner.class)
public class ShareDocumentTest {
    /**
     * A storage tree URI returned as the folder picker's result.
     */
    private static final Uri FOLDER = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADocuments");

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each advancing the main looper by 100 ms and then sleeping 25 ms of
        // real time so work on other threads can finish; that is about 5 seconds of real sleep
        // before the test fails.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Checked right after idling, so a condition met by posted work is seen in the same
            // round.
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    private static List<Ruppu> items() {
        // A new repository and a full read each time, so the count reflects what is stored at that
        // moment.
        return new WellelixRepository(RuntimeEnvironment.getApplication()).getAll();
    }

    /**
     * A shared PDF becomes a document item (type 6) with its name and uri. The file here is no real PDF, so the
     * renderer refuses it (as pdfium does, see NoPdfium) and the item is kept without a preview.
     */
    @Test
    @Config(shadows = NoPdfium.class)
    public void shareSavesPdfDocument() throws Exception {
        // Registering under the provider's authority makes opening PdfProvider.URI reach its query
        // and openFile.
        ShadowContentResolver.registerProviderInternal(PdfProvider.AUTHORITY,
                Robolectric.buildContentProvider(PdfProvider.class).create(PdfProvider.AUTHORITY).get());
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, PdfProvider.URI);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        // No folder yet: the sheet asks for one; the picked folder lets the share go on.
        assertEquals(View.VISIBLE, a.actionButton.getVisibility());
        a.actionButton.performClick();
        // The button must have started an activity for result; its intent is answered with
        // RESULT_OK and the folder URI as data.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(FOLDER));
        // The title comes from the provider's DISPLAY_NAME column.
        waitFor("document loaded", () -> "minutes.pdf".equals(a.title));
        assertEquals(View.VISIBLE, a.saveButton.getVisibility());
        assertTrue("save enabled", a.saveButton.isEnabled());
        // Confirms the renderer was tried and refused, so the null preview below comes from that
        // refusal.
        assertTrue(NoPdfium.refused);
        assertNull("no preview", a.previewBitmap);

        a.sendButton.performClick();
        waitFor("saved document", () -> items().size() == 1);
        Ruppu saved = items().get(0);
        assertEquals(6, saved.getType());
        assertEquals("minutes.pdf", saved.getTitle());
        // The item's text keeps the shared content URI as a string.
        assertEquals(PdfProvider.URI.toString(), saved.getText());
        assertTrue("its own file, for the Drive upload", saved.getImage().startsWith("file:"));
        // The sheet finishes itself once the save has happened.
        waitFor("sheet closed", a::isFinishing);
    }

    /** Issue 43: a shared contact card keeps its UTF-8 name and number. */
    @Test
    public void shareSavesContactWithNonAsciiName() throws Exception {
        // The card is written as UTF-8 bytes, so the accented name must survive the app's own
        // decoding of the stream.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contact.vcf");
        java.nio.file.Files.write(card.toPath(),
                "BEGIN:VCARD\nVERSION:3.0\nFN:Zoë Müller\nTEL;TYPE=CELL:+393331234567\nEND:VCARD\n".getBytes(StandardCharsets.UTF_8));
        // A file URI with a vCard type; no folder step is taken here, and the send button is
        // clicked at once.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(card));
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        a.sendButton.performClick();
        waitFor("saved contact", () -> items().size() == 1);
        // The title comes from the FN line and the text from the TEL line, with its plus sign
        // kept.
        assertEquals("Zoë Müller", items().get(0).getTitle());
        assertEquals("+393331234567", items().get(0).getText());
    }

    /**
     * Robolectric ships no pdfium (PdfDocumentProxy.createFromFd is native, and PdfProcessor.create already fails in
     * ParcelFileDescriptor.detachFd on the JDK's FileDescriptor), so PdfRenderer cannot open any file here. This
     * gives the real renderer's answer to a file that is no PDF: it closes the input and throws
     * IOException("Unable to load the document!").
     */
    @Implements(PdfRenderer.class)
    public static final class NoPdfium {
        /**
         * Set by the shadow constructor and read by shareSavesPdfDocument.
         */
        static boolean refused;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // The descriptor is closed before the throw, so the caller is not left holding an open
            // file.
            input.close();
            refused = true;
            throw new IOException("Unable to load the document!");
        }
    }

    /** Serves one PDF, as a sending app's FileProvider would. */
    public static final class PdfProvider extends ContentProvider {
        /**
         * The provider is registered under this authority, and URI names one fixed document
         * beneath it.
         */
        static final String AUTHORITY = "org.example.files";
        static final Uri URI = Uri.parse("content://" + AUTHORITY + "/docs/42");

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Ignores projection and selection and always returns one row holding only the display
            // name, with no size column.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"minutes.pdf"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // The file is written again on every open, so each read sees the same nine ASCII
                // bytes.
                File file = new File(getContext().getCacheDir(), "shared.pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write("not a pdf".getBytes(StandardCharsets.US_ASCII));
                }
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile here declares no checked exception, so an IOException is wrapped in
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Returns the PDF type for any URI; insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
