/*
 * Drives the location, QR-code, app-list and image create screens and the share sheet through
 * Robolectric, then checks what each stores in the repository. System services are faked through
 * Robolectric shadows: a simulated GPS fix and geocoder answer, a camera frame decoded by the
 * screen's scanner controller, and installed apps. A picked folder is backed by `DocProvider`,
 * whose single created document receives any written picture through a captured output stream.
 * `tapSave` and `pick` act like the user on the save entry and on pickers. Work that completes on
 * its own schedule is awaited with `waitFor` before the test reads results.
 */
package jobs;

import static org.junit.Assert.*;
import static it.wellelix.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.create.BaseCreateActivity;
import app.map.tile.CommonUtils;
import com.google.android.material.chip.Chip;
import com.sun.net.httpserver.HttpServer;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.create.*;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.share.ShareActivity;
import model.ItemTag;
import model.Ruppu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.osmdroid.util.GeoPoint;

/** Jobs 11-14 and 19: the create screens for locations, QR codes, app lists and images, and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class CreateMediaTest {
    /**
     * A tree uri under `DocProvider`'s authority. It is given as the picked folder, so documents
     * created in it are answered by `DocProvider`.
     */
    private static final Uri FOLDER = Uri.parse("content://" + DocProvider.AUTHORITY + "/tree/primary%3APictures");
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
    }

    /** The save action, as the user taps it: it must be enabled. */
    private static void tapSave(BaseCreateActivity a) {
        // `dirty` is asserted first because the save entry is meant to be enabled only when the
        // input is savable.
        assertTrue("save enabled", a.dirty);
        shadowOf(a).clickMenuItem(R.id.action_save);
    }

    /** Answers the last activity started for a result (a picker) with RESULT_OK and the given uri. */
    private static void pick(Activity a, Uri uri) {
        // Takes the launch off the shadow's queue, so each picker answered here must have been
        // started exactly once since the last call.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Writes a 64×48 PNG into the cache dir. Tests hand it over through `Uri.fromFile`, as a
     * picked or shared picture.
     */
    private File pngFile(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void createLocationSavesItem() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        // GPS is enabled and a fix simulated before the screen is built, so the screen's location
        // request gets this fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.4642);
        fix.setLongitude(9.19);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        CreateLocationActivity a = Robolectric.buildActivity(CreateLocationActivity.class).setup().get();
        Address rome = new Address(Locale.ITALY);
        rome.setLocality("Roma");
        rome.setAddressLine(0, "Piazza del Colosseo, Roma");
        // The shadow geocoder answers every reverse lookup with this one address, so any map
        // position fills in Roma.
        shadowOf(a.geocoder).setFromLocation(Collections.singletonList(rome));
        waitFor("device fix", () -> a.locationFound);
        // The device fix becomes a geo uri with six decimals: 45.4642 → 45.464200 and 9.19 →
        // 9.190000.
        assertEquals("google.navigation:q=45.464200,9.190000", a.geoUri);

        // The user drags the map to another place: its centre is the new position, its address fills the form.
        a.mapView.getController().setCenter(new GeoPoint(41.8902, 12.4922));
        waitFor("address", () -> "Roma".equals(a.nameField.getText().toString()));
        a.nameField.setText("Colosseo");
        tapSave(a);
        waitFor("saved row", () -> items(app).size() == 1);

        Ruppu saved = items(app).get(0);
        assertEquals(5, saved.getType());
        assertEquals("Colosseo", saved.getTitle());
        // The address line goes into the body, and the geo uri comes from the map centre: 41.8902
        // → 41.890200.
        assertEquals("Piazza del Colosseo, Roma", saved.getBody());
        assertEquals("google.navigation:q=41.890200,12.492200", saved.getGeoUri());

        // Opening the saved item in the editor checks that the stored position comes back as the
        // map centre, within 1e-6.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra("extra_id", saved.getId())).setup().get();
        waitFor("editor bound", () -> "Colosseo".equals(editor.titleEdit.getText().toString()));
        assertEquals(41.8902, editor.mapView.getMapCenter().getLatitude(), 1e-6);
        assertEquals(12.4922, editor.mapView.getMapCenter().getLongitude(), 1e-6);
    }

    @Test
    public void createLocationNeedsTitleAndBody() throws Exception {
        CreateLocationActivity a = Robolectric.buildActivity(CreateLocationActivity.class).setup().get();
        a.nameField.setText("Home");
        // Detail of only spaces counts as empty. The screen is not savable and shows its warning
        // until real text arrives.
        a.detailField.setText("   ");
        assertFalse(a.dirty);
        assertEquals(View.VISIBLE, a.warningText.getVisibility());
        a.detailField.setText("Via Roma 1");
        assertTrue(a.dirty);
        assertEquals(View.GONE, a.warningText.getVisibility());
    }

    @Test
    public void createLocationAsksToTurnOnGps() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        // With GPS off and permission granted, the screen asks to turn location on through a
        // started-for-result request with code 7.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CreateLocationActivity a = Robolectric.buildActivity(CreateLocationActivity.class).setup().get();
        waitFor("location settings asked", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(7, asked.requestCode);
        // A cancelled answer shows the canceled banner title instead of waiting for a fix.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.banner_location_canceled_title), a.titleText.getText().toString());

        // The user turns GPS on and taps the banner's action: the fix arrives.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        shadowOf(lm).simulateLocation(fix);
        // After GPS is turned on and a fix simulated, the banner's action button asks for location
        // again and gets the new fix.
        a.actionButton.performClick();
        waitFor("device fix", () -> a.locationFound);
        assertEquals("google.navigation:q=48.858400,2.294500", a.geoUri);
    }

    @Test
    public void createQrSavesScannedCode() throws Exception {
        // A real `DocProvider` instance is registered under the authority, so `call` from the
        // content resolver reaches it.
        ShadowContentResolver.registerProviderInternal(DocProvider.AUTHORITY,
                Robolectric.buildContentProvider(DocProvider.class).create(DocProvider.AUTHORITY).get());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes written to the created document end up in `written`, which is checked at the end.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(DocProvider.CREATED, () -> written);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CreateQrActivity a = Robolectric.buildActivity(CreateQrActivity.class).setup().get();

        String text = "WIFI:S:wellelix;T:WPA;P:secret;;";
        // `decodeFrame` reports whether a code was found in the frame built by `qrFrame`. The
        // result card then shows the decoded text.
        assertTrue("code found", a.scannerController.decodeFrame(qrFrame(text)));
        waitFor("result card", () -> a.resultCard.getVisibility() == View.VISIBLE);
        assertEquals(text, a.inputEditText.getText().toString());

        // No folder to keep codes in yet: save stays off until the user picks one.
        assertFalse(a.dirty);
        assertEquals(View.VISIBLE, a.storagePromptPanel.getVisibility());
        a.storagePromptButton.performClick();
        pick(a, FOLDER);
        assertEquals(View.GONE, a.storagePromptPanel.getVisibility());
        tapSave(a);
        waitFor("saved row", () -> items(app).size() == 1);

        Ruppu saved = items(app).get(0);
        assertEquals(7, saved.getType());
        assertEquals(text, saved.getTitle());
        // The stored text is the uri of the document `DocProvider` created, and the picture bytes
        // were written there.
        assertEquals(DocProvider.CREATED.toString(), saved.getText());
        assertNotNull(saved.getImage());
        assertTrue("picture written to the folder", written.size() > 0);
    }

    @Test
    public void createQrBackFromAResultScansAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CreateQrActivity a = Robolectric.buildActivity(CreateQrActivity.class).setup().get();
        assertTrue(a.scannerController.decodeFrame(qrFrame("first")));
        // While a result is showing, further frames are ignored and the first text stays.
        a.scannerController.decodeFrame(qrFrame("ignored")); // a result is showing: it stays
        assertEquals("first", a.inputEditText.getText().toString());
        // Back from a result returns to scanning without finishing the screen, and the next frame
        // is decoded again.
        a.onBackPressed();
        waitFor("back to scanning", () -> a.resultCard.getVisibility() != View.VISIBLE);
        assertFalse(a.isFinishing());
        assertTrue(a.scannerController.decodeFrame(qrFrame("second")));
        waitFor("second result", () -> "second".equals(a.inputEditText.getText().toString()));
    }

    @Test
    public void createAppListSavesUpToEightApps() throws Exception {
        // Nine apps are installed, one more than the list holds.
        for (int i = 1; i <= 9; i++) installApp(app, "org.example.app" + i, "App " + i);
        CreateAppListActivity a = Robolectric.buildActivity(CreateAppListActivity.class).setup().get();
        RecyclerView suggestions = a.findViewById(R.id.app_suggestions);
        // Waits until all nine are listed and the first row has its intent, so taps below land on
        // bound rows.
        waitFor("installed apps listed", () -> a.suggestionAdapter.getItemCount() >= 9
                && ((notification.NotificationItem) a.suggestionAdapter.getCurrentList().get(0)).intent != null);
        assertFalse(a.dirty);

        for (int i = 0; i < 8; i++) suggestions.F(i).a.performClick();
        // A second tap on App 1 is refused, so the count stays at 8.
        suggestions.F(0).a.performClick(); // already in the list: refused
        assertEquals(8, a.selectedApps.size());
        // A ninth app is refused with a toast and the list keeps its 8.
        suggestions.F(8).a.performClick(); // a ninth app: refused
        assertEquals("max item size is 8", ShadowToast.getTextOfLatestToast());
        assertEquals(8, a.selectedApps.size());
        RecyclerView grid = a.findViewById(R.id.app_grid);
        ((app.list.ListItemHolder) grid.F(0)).removeButton.performClick(); // App 1 out: a slot is free again
        // Removing App 1 frees a slot. App 9 then fits, and it is added at the end while the
        // others move up.
        suggestions.F(8).a.performClick();
        assertEquals(8, a.selectedApps.size());

        tapSave(a);
        waitFor("saved row", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals(11, saved.getType());
        assertEquals(8, saved.getApps().size());
        // The stored order follows the grid: App 2 first after App 1 left, and App 9 last.
        assertEquals("App 2", saved.getApps().get(0).getLabel());
        assertEquals("App 9", saved.getApps().get(7).getLabel());
    }

    @Test
    public void createImageSavesItem() throws Exception {
        CreateImageActivity a = Robolectric.buildActivity(CreateImageActivity.class).setup().get();
        // The image screen fills in a default title on its own. The wait ends once it is there.
        waitFor("default title", () -> a.titleField.getText().length() > 0);
        // Done without a picture is refused with the `image_missing` toast and stores nothing.
        a.doneButton.performClick(); // no picture yet
        assertEquals(app.getString(R.string.image_missing), ShadowToast.getTextOfLatestToast());

        a.placeholderView.performClick();
        pick(a, Uri.fromFile(pngFile("beach.png")));
        waitFor("picture shown", () -> a.imageBitmap != null);
        // The picked file's name is shown, and the stored text ends with it.
        assertEquals("beach.png", a.fileNameView.getText().toString());
        a.titleField.setText(" ");
        // A title of only spaces makes the screen not savable even with a picture.
        assertFalse("blank title", a.dirty);
        a.titleField.setText("Beach");
        a.doneButton.performClick();
        waitFor("saved row", () -> items(app).size() == 1);

        Ruppu saved = items(app).get(0);
        assertEquals(4, saved.getType());
        assertEquals("Beach", saved.getTitle());
        assertTrue(saved.getText().endsWith("beach.png"));
        assertNotNull(saved.getImage());
    }

    @Test
    public void createScreenKeepsTitleAlarmAndLabelsWhenRecreated() throws Exception {
        // The controller is kept so the same screen can be recreated later, as on a configuration
        // change.
        ActivityController<CreateImageActivity> c = Robolectric.buildActivity(CreateImageActivity.class).setup();
        CreateImageActivity a = c.get();
        waitFor("default title", () -> a.titleField.getText().length() > 0);
        a.titleField.setText("Beach");
        shadowOf(a).clickMenuItem(R.id.action_tomorrow);
        shadowOf(a).clickMenuItem(R.id.action_edit_labels);
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_TEXT, CommonUtils.serializeLabels(List.of(new ItemTag("trips", 0)))));
        // The alarm time set by the tomorrow entry is recorded, so it can be compared after
        // recreation.
        long alarm = a.alarmTime;
        assertTrue(alarm > System.currentTimeMillis());

        // After recreation the title, the alarm (with its chip shown) and the picked labels are
        // restored on the new instance.
        CreateImageActivity b = c.recreate().get();
        // The recreated screen reloads on its own. The test waits for `initialPositionSet` before
        // reading the restored state.
        waitFor("items loaded", () -> b.initialPositionSet);
        assertEquals("Beach", b.titleField.getText().toString());
        assertEquals(alarm, b.alarmTime);
        assertEquals(View.VISIBLE, b.alarmChip.getVisibility());
        assertEquals("trips", ((Chip) b.labelChipGroup.getChildAt(0)).getText().toString());
    }

    private ShareActivity share(Intent intent) {
        // Every share test enters through `ACTION_SEND`, with its type and extras set by the
        // caller.
        return Robolectric.buildActivity(ShareActivity.class, intent.setAction(Intent.ACTION_SEND)).setup().get();
    }

    @Test
    public void shareActivitySavesSharedText() throws Exception {
        ShareActivity a = share(new Intent().setType("text/plain").putExtra(Intent.EXTRA_TEXT, "buy milk and bread"));
        assertTrue(a.sendButton.isEnabled());
        a.sendButton.performClick();
        waitFor("saved text", () -> items(app).size() == 1);
        Ruppu saved = items(app).get(0);
        assertEquals(2, saved.getType());
        // Shared plain text without an address is stored as a note (type 2) under the default
        // title.
        assertEquals("Title Note", saved.getTitle());
        assertEquals("buy milk and bread", saved.getText());
        waitFor("sheet closed", a::isFinishing);
    }

    @Test
    public void shareActivitySavesLinkWithItsPagePreview() throws Exception {
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"Wellelix blog\">"
                + "<meta property=\"og:description\" content=\"Notes that stay\"></head><body></body></html>").getBytes("UTF-8");
        HttpServer server = localServer();
        serve(server, "/post", "text/html; charset=utf-8", page);
        server.start();
        try {
            String url = base(server) + "/post";
            // The address sits inside the shared text. The sheet finds it there, fetches the page,
            // and changes `shareType` to 1 once the preview is ready.
            ShareActivity a = share(new Intent().setType("text/plain").putExtra(Intent.EXTRA_TEXT, "read this " + url));
            waitFor("page preview", () -> a.shareType == 1);
            a.sendButton.performClick();
            waitFor("saved link", () -> items(app).size() == 1);
            Ruppu saved = items(app).get(0);
            assertEquals(1, saved.getType());
            assertEquals("Wellelix blog", saved.getTitle());
            // The Open Graph title and description become the stored title and text, and the found
            // address becomes the link.
            assertEquals("Notes that stay", saved.getText());
            assertEquals(url, saved.getLink());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void shareActivityOffersSubscriptionAtTheFreeLimit() throws Exception {
        WellelixRepository repo = new WellelixRepository(app);
        // Five items are stored before sharing. At that count the share does not save and opens
        // the subscription screen instead.
        for (int i = 0; i < 5; i++) repo.insert(new Ruppu("note " + i, "text", null));
        assertEquals(5, repo.getActive().size() + repo.getArchived().size());
        ShareActivity a = share(new Intent().setType("text/plain").putExtra(Intent.EXTRA_TEXT, "one more"));
        a.sendButton.performClick();
        waitFor("subscription screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The count stays at 5 because the share was refused.
        assertEquals(5, items(app).size());
    }

    @Test
    public void shareActivitySavesImagesAndFilesOnceAFolderIsPicked() throws Exception {
        File png = pngFile("cat.png");
        ShareActivity a = share(new Intent().setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png)));
        // No folder picked yet: the sheet asks for one instead of offering save.
        assertEquals(View.GONE, a.saveButton.getVisibility());
        assertEquals(View.VISIBLE, a.actionButton.getVisibility());
        a.actionButton.performClick();
        pick(a, FOLDER);
        // The sheet's title becomes the shared file's name once the picture is loaded.
        waitFor("image loaded", () -> "cat.png".equals(a.title));
        a.sendButton.performClick();
        waitFor("saved image", () -> items(app).size() == 1);
        assertEquals(4, items(app).get(0).getType());
        assertEquals("cat.png", items(app).get(0).getTitle());
        assertNotNull("the picture is kept", items(app).get(0).getImage());

        // A file that is no picture (a voice note) is kept as a file item; the picked folder is kept too.
        File voice = new File(app.getCacheDir(), "voice.ogg");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[] {'O', 'g', 'g', 'S', 0, 2});
        }
        // The second sheet asks for no folder, because the one picked above is kept.
        ShareActivity b = share(new Intent().setType("audio/ogg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(voice)));
        waitFor("file loaded", () -> "voice.ogg".equals(b.title));
        b.sendButton.performClick();
        waitFor("saved file", () -> items(app).size() == 2);
        // The file item is found by its type (10) instead of by position, because the repository
        // order of the two items is not asserted.
        Ruppu file = items(app).stream().filter(r -> r.getType() == 10).findFirst().get();
        assertEquals("voice.ogg", file.getTitle());
        assertTrue(file.getText().endsWith("voice.ogg"));
    }

    /** Stands in for the device's document provider behind a picked folder: it creates one document. */
    public static final class DocProvider extends ContentProvider {
        /**
         * The same authority as the device's external storage document provider, so the picked
         * folder tree and the created document both resolve to this fake.
         */
        static final String AUTHORITY = "com.android.externalstorage.documents";
        static final Uri CREATED = DocumentsContract.buildDocumentUri(AUTHORITY, "primary:Pictures/qr.jpg");

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, CREATED);
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
