/*
 * Robolectric tests with native graphics that create image items through the create screen and
 * then check three things: the stored file is a byte-for-byte copy of the picked JPEG, and both
 * the decoded picture and the home-row thumbnail are landscape, between 257 and 512 px wide, with
 * red on top. jpeg() writes a blue picture with a red band and an EXIF orientation into the cache
 * folder. Gallery serves that same folder by file name. create() answers the screen's picker
 * request with a Gallery URI and then saves the item. isRed() samples pixels so
 * assertUprightAndSmall can tell which way the picture is turned.
 */
package jobs;

import static it.wellelix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import app.alarm.ui.ThumbnailHolder;
import imaging.ImageDecoder;
import it.wellelix.TestSupport;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.main.MainActivity;
import model.Ruppu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/** Issue 36: the picture an image item shows is upright and at most 512 px, while its own file stays as picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // LEGACY bitmaps keep no decoded pixels, so no band could be told apart
public class ImageItemTest {
    /**
     * Set in setUp; jpeg() writes into this application's cache folder, which is the same folder
     * Gallery opens files from, so a file is found by its name alone.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
        // Registers a created Gallery instance under its authority, so the content URIs from
        // Gallery.uri resolve to it through the content resolver.
        ShadowContentResolver.registerProviderInternal(Gallery.AUTHORITY,
                Robolectric.buildContentProvider(Gallery.class).create(Gallery.AUTHORITY).get());
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /** A JPEG in the gallery: blue, with a red band along the side given (top or left), and an EXIF orientation. */
    private File jpeg(String name, int width, int height, boolean redLeft, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The array covers the whole bitmap, but setPixels copies only the band's rectangle:
        // width/4 columns when redLeft, otherwise height/4 rows. For example, 600x900 with redLeft
        // paints columns 0 to 149.
        int[] red = new int[width * height];
        Arrays.fill(red, Color.RED);
        if (redLeft) bitmap.setPixels(red, 0, width, 0, 0, width / 4, height);
        else bitmap.setPixels(red, 0, width, 0, 0, width, height / 4);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, which is why isRed compares against thresholds and not
            // exact colours.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is written after compression, so the pixels stay stored unturned and
        // only the tag says how they should be turned for display.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    /** Picks the file through the system picker, titles and saves it; returns the saved item. */
    private Ruppu create(File picture, String title) throws Exception {
        // The item count before saving lets the wait below detect exactly one new item.
        int before = items(app).size();
        CreateImageActivity a = Robolectric.buildActivity(CreateImageActivity.class).setup().get();
        a.placeholderView.performClick();
        // The placeholder click must have started an activity for result; that intent is answered
        // with RESULT_OK and a Gallery URI, as a real picker would answer it.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Gallery.uri(picture.getName())));
        // Waits until the picked picture has been decoded into imageBitmap before titling and
        // saving.
        waitFor("picture shown", () -> a.imageBitmap != null);
        a.titleField.setText(title);
        a.doneButton.performClick();
        waitFor("saved image", () -> items(app).size() == before + 1);
        // Each file is titled with its own name, so the title identifies the item; get() throws,
        // and the test fails, if no item has that title.
        return items(app).stream().filter(r -> title.equals(r.getTitle())).findFirst().get();
    }

    private static boolean isRed(Bitmap bitmap, float y) {
        // Samples the middle column at a fraction of the height; on a 512x384 picture, y 0.05
        // gives row round(383*0.05) = 19, and y 0.95 gives row 364.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, Math.round((bitmap.getHeight() - 1) * y));
        // Counts a pixel as red when its red channel is above 200 and its blue channel below 60,
        // which tolerates JPEG and scaling blur.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    /**
     * Robolectric's MediaStore gives the preview a blank 100x100 bitmap, so its top is the one its EXIF turn
     * makes: orientation 6 turns a quarter clockwise, which puts the stored left side (red) on top.
     */
    @Test
    public void shownPictureIsUprightAndSmallWhileTheFileStaysAsPicked() throws Exception {
        // lake is 1600x1200, red on top, with normal orientation, so it is already upright. cake
        // is stored as 600x900 with red on the left and a quarter turn, so upright it is 900x600
        // with red on top. Both must therefore be shown as landscape with red on top.
        File lake = jpeg("tramonto_lago.jpg", 1600, 1200, false, ExifInterface.ORIENTATION_NORMAL);
        File cake = jpeg("torta_mele.jpg", 600, 900, true, ExifInterface.ORIENTATION_ROTATE_90);
        for (File picked : new File[] {lake, cake}) {
            Ruppu saved = create(picked, picked.getName());
            // The item must point at a file: copy and not at the content URI, and the next check
            // requires that copy to match the picked bytes, so turning and shrinking happen only
            // when the picture is shown.
            assertTrue("the app's own copy", saved.getImage().startsWith("file:"));
            File own = new File(Uri.parse(saved.getImage()).getPath());
            assertArrayEquals("kept unchanged", Files.readAllBytes(picked.toPath()), Files.readAllBytes(own.toPath()));

            // Decoding the saved URI must give a turned and reduced picture: even the 1600 px wide
            // lake has to end up at no more than 512 px.
            assertUprightAndSmall(picked.getName(), ImageDecoder.decode(saved.getImage()));
        }
        // the home rows load the picked picture itself
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home rows fill in asynchronously, so the test waits for both items and then for each
        // row's drawable to become a BitmapDrawable.
        waitFor("home rows", () -> home.recyclerViewOne.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            ThumbnailHolder row = (ThumbnailHolder) home.recyclerViewOne.F(i);
            waitFor("row picture", () -> row.imageView.getDrawable() instanceof BitmapDrawable);
            assertUprightAndSmall(row.titleView.getText() + " row", ((BitmapDrawable) row.imageView.getDrawable()).getBitmap());
        }
    }

    private static void assertUprightAndSmall(String name, Bitmap shown) {
        assertTrue(name + " landscape: " + shown.getWidth() + "x" + shown.getHeight(), shown.getWidth() > shown.getHeight());
        // The window (256, 512] rejects both an unscaled picture and one shrunk too far; the 1600
        // and 900 px wide sources must both land inside it.
        assertTrue(name + " at most 512 px: " + shown.getWidth(), shown.getWidth() <= 512 && shown.getWidth() > 256);
        assertTrue(name + " red on top, as in the preview", isRed(shown, 0.05f) && !isRed(shown, 0.95f));
    }

    /** The device's gallery: serves the pictures in the cache folder by name, as a picker's provider does. */
    public static final class Gallery extends ContentProvider {
        static final String AUTHORITY = "org.example.gallery";

        /**
         * Only the last path segment matters, because query and openFile both read the file name
         * from it.
         */
        static Uri uri(String name) {
            return Uri.parse("content://" + AUTHORITY + "/images/" + name);
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Answers any URI with one row that holds only DISPLAY_NAME, the file name;
            // projection, selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {u.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the named cache file read-only; a name with no matching file makes
            // ParcelFileDescriptor.open throw FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * insert, delete and update change nothing and report no result.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
