/*
 * Robolectric tests covering several areas. One group covers the subscribe screen with and without
 * the backend, and its verify, disable and validate calls to a local WellelixServer. Another
 * covers app-open, interstitial and native ads and when they are held back. Another covers pieces
 * used on their own: a Data Matrix reader, a big-endian byte reader and tagged bytes, number
 * conversion and bounds checks, an output stream over a file or an okio sink, a measurement proxy,
 * and a lookup-table interpolator. The last covers database round trips and a migration from
 * version 19 to 23. Tests share the default preferences file and static state (BillingState
 * purchases, WellelixApp.followSystemTheme, AppOpenManager.showing), and tearDown puts that state
 * back so test order does not matter.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.ads.AppOpenManager;
import app.analytics.MeasurementProxy;
import app.anim.LookupInterpolator;
import app.numeric.convert.NumberTypeAdapter;
import app.store.Presenter;
import app.datastore.SinkOutputStream;
import barcode.DecodeHintType;
import barcode.NotFoundException;
import billing.BillingState;
import codec.ByteReader;
import codec.TaggedBytes;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import datamatrix.DataMatrixReader;
import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.ads.AOAActivity;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.intro.OnBoardingActivity;
import it.wellelix.ui.main.MainActivity;
import model.AppListEntry;
import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;
import numbers.Extended;
import numbers.Frame;
import numbers.Rational;
import standin.WellelixServer;

/** Jobs 29-31 (subscription, ads, pieces with no caller) and the database promises of issues 4, 5 and 13. */
@RunWith(RobolectricTestRunner.class)
public class MoneyPartsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
        // The default preferences file, named after the package plus "_preferences", which is
        // where the tests write key_use_backend, key_token_id and key_nbu for the screens to read.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabases();
        // Static state is not touched by the database reset, so purchases, followSystemTheme and
        // showing are restored here.
        for (String id : new String[] {BillingState.MONTHLY, BillingState.YEARLY, BillingState.FOREVER}) BillingState.setPurchased(id, false);
        WellelixApp.followSystemTheme = true;
        AppOpenManager.showing = false;
    }

    private <T extends Activity> T start(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private String nextStarted() {
        // The application's shadow records starts made from any context, and this returns null
        // when no start is waiting.
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each time so
     * callbacks can run, and then asserts that the request string was recorded.
     */
    private static void await(WellelixServer server, String request) throws InterruptedException {
        for (int i = 0; i < 200 && !server.requests.contains(request); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(request + " in " + server.requests, server.requests.contains(request));
    }

    // Job 29

    @Test
    public void subscribeShowsOffersAndBuyingStaysUnpaid() {
        // The flag starts false so the test can see whether premium was granted: the purchase test
        // below expects it to turn true, and this test expects it to stay false.
        WellelixApp.followSystemTheme = false;
        SubscribeActivity sub = start(SubscribeActivity.class);
        // With the backend in use, the button shows the yearly price template filled in with
        // €9.99.
        assertEquals(String.format(app.getString(R.string.price_yearly), "€9.99"), sub.subscribeButton.getText().toString());
        sub.subscribeButton.performClick();
        ShadowLooper.idleMainLooper();
        // Buying without a recorded payment must neither close the screen nor grant premium.
        assertFalse("no payment: the screen stays", sub.isFinishing());
        assertFalse(WellelixApp.followSystemTheme);
        // Backend off: the one-time product, its plain price, no subscription prices.
        prefs.edit().putBoolean("key_use_backend", false).commit();
        SubscribeActivity once = start(SubscribeActivity.class);
        assertEquals("€24.99", once.subscribeButton.getText().toString());
        assertEquals(View.GONE, once.findViewById(R.id.prices_container).getVisibility());
    }

    @Test
    public void purchaseSetByTestClosesSubscribeAsPremium() {
        WellelixApp.followSystemTheme = false;
        BillingState.setPurchased(BillingState.YEARLY, true);
        SubscribeActivity sub = start(SubscribeActivity.class);
        // With YEARLY already purchased, the screen closes during start-up and returns RESULT_OK
        // with SUB set to true.
        assertTrue(sub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        assertTrue(shadowOf(sub).getResultIntent().getBooleanExtra("SUB", false));
        assertTrue(WellelixApp.followSystemTheme);
    }

    @Test
    public void subscriptionValidateAndDisableGoToServer() throws Exception {
        WellelixServer server = new WellelixServer();
        server.start();
        try {
            // With a stored token but no purchase, the screen must verify the token and call
            // disable, and the account stays not premium.
            prefs.edit().putString("key_token_id", "idtoken:buyer@example.com").commit();
            start(SubscribeActivity.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            await(server, "POST subscription/disable");
            assertTrue(server.requests.contains("POST auth/google/verify"));
            assertFalse(server.account("buyer@example.com").premium);

            server.requests.clear();
            // The purchase is recorded both locally and on the server; validate must then mark the
            // account premium, and the loop gives the server up to 2 s (100 × 20 ms) to do so.
            BillingState.setPurchased(BillingState.YEARLY, true);
            server.registerPurchase(BillingState.YEARLY);
            start(SubscribeActivity.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            await(server, "POST subscription/validate");
            for (int i = 0; i < 100 && !server.account("buyer@example.com").premium; i++) Thread.sleep(20);
            assertTrue(server.account("buyer@example.com").premium);
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    // Job 30

    @Test
    public void adsRunThroughStandInAndNoJobWaits() {
        WellelixApp.followSystemTheme = false;
        prefs.edit().putBoolean("key_nbu", true).commit();
        AppOpenManager appOpen = new AppOpenManager((WellelixApp) app);
        AOAActivity aoa = start(AOAActivity.class);
        // The no-fill answer already arrives during setup, so loading is false and no ad is
        // cached.
        assertFalse("the no-fill answer came back", appOpen.loading);
        assertNull(appOpen.appOpenAd);
        aoa.onWindowFocusChanged(true);
        // With no ad to show, window focus on AOAActivity moves on to onboarding.
        assertEquals(OnBoardingActivity.class.getName(), nextStarted());

        AdManager ads = new AdManager(aoa);
        List<Object> delivered = new ArrayList<>();
        // delivered records every value the native listener receives, so a null entry means the
        // slot was told there is no ad.
        ads.nativeListener = delivered::add;
        ads.loadInterstitial();
        ads.loadNative();
        ShadowLooper.idleMainLooper();
        assertNull("no interstitial cached", WellelixApp.analyticsTracker);
        assertEquals("the native slot heard 'none'", Collections.singletonList(null), delivered);

        // A loaded app-open ad is shown once, dismissed, and a new one is asked for.
        appOpen.appOpenAd = new g5_2();
        appOpen.loadTime = System.currentTimeMillis();
        appOpen.onActivityStarted(aoa);
        assertNull(appOpen.appOpenAd);
        assertFalse(AppOpenManager.showing);
        assertTrue(appOpen.loading);
    }

    @Test
    public void adsWithheldForPremiumAndForFewItemsWithoutNbu() {
        // premium is created while followSystemTheme still holds tearDown's true, and few is
        // created after it is set false; with key_nbu unset and no items, neither may deliver
        // anything.
        AOAActivity aoa = start(AOAActivity.class);
        List<Object> delivered = new ArrayList<>();
        AdManager premium = new AdManager(aoa);
        premium.nativeListener = delivered::add;
        premium.loadNative();
        WellelixApp.followSystemTheme = false;
        AdManager few = new AdManager(aoa);
        few.nativeListener = delivered::add;
        few.loadNative();
        ShadowLooper.idleMainLooper();
        assertTrue(delivered.isEmpty());
        WellelixRepository repo = new WellelixRepository(app);
        // Three stored items pass the threshold, and only few loads again, so exactly one delivery
        // arrives.
        for (int i = 0; i < 3; i++) repo.insert(new Ruppu("n" + i, "t", null));
        few.loadNative();
        ShadowLooper.idleMainLooper();
        assertEquals(1, delivered.size());
    }

    // Job 31

    @Test
    public void dataMatrixReaderDecodesImage() throws Exception {
        // Width and height 0 let the writer return the bare symbol grid; it is then drawn four
        // times larger with an 8 px margin, so a 16-module symbol becomes 16*4 + 2*8 = 80 px wide.
        com.google.zxing.common.BitMatrix code = new DataMatrixWriter().encode("Wellelix 42", BarcodeFormat.DATA_MATRIX, 0, 0,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE));
        int scale = 4, margin = 8;
        imaging.binarize.BitMatrix image = new imaging.binarize.BitMatrix(code.getWidth() * scale + 2 * margin, code.getHeight() * scale + 2 * margin);
        for (int y = 0; y < code.getHeight() * scale; y++)
            for (int x = 0; x < code.getWidth() * scale; x++)
                if (code.get(x / scale, y / scale)) image.set(x + margin, y + margin);
        DataMatrixReader reader = new DataMatrixReader();
        // The code must decode both with the PURE_BARCODE hint and with no hints, and a blank
        // 40x40 image must throw NotFoundException either way.
        assertEquals("Wellelix 42", reader.decode(new Presenter(image), Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).text);
        assertEquals("Wellelix 42", reader.decode(new Presenter(image), null).text);
        for (java.util.Map hints : Arrays.asList(null, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE))) {
            try {
                reader.decode(new Presenter(new imaging.binarize.BitMatrix(40, 40)), hints);
                fail("a blank image holds no code");
            } catch (NotFoundException expected) {
            }
        }
    }

    @Test
    public void codecReadsBigEndianAndTaggedText() throws Exception {
        ByteReader in = new ByteReader(new ByteArrayInputStream(new byte[] {0x12, 0x34, 0x56, 0x78, (byte) 0xFF, (byte) 0xFE, 1}));
        // Read big-endian: 12 34 56 78 gives 0x12345678 and FF FE gives (short) -2, leaving
        // position 6; only one byte remains, so the next readShort hits end of stream.
        assertEquals(0x12345678, in.readInt());
        assertEquals((short) 0xFFFE, in.readShort());
        assertEquals(6, in.position);
        try {
            in.readShort();
            fail();
        } catch (EOFException expected) {
        }
        // As asserted, only the first two bytes count: describe prints 5("ab") and the object
        // equals one built from "ab", a different tag makes them unequal, and tag -1 describes as
        // quoted text alone.
        TaggedBytes ab = new TaggedBytes(2, 5, "abc".getBytes());
        assertEquals("5(\"ab\")", ab.describe());
        assertEquals(ab, new TaggedBytes(2, 5, "ab".getBytes()));
        assertNotEquals(ab, new TaggedBytes(2, 6, "ab".getBytes()));
        assertEquals("\"a/b\"", new TaggedBytes(3, -1, "a/b".getBytes()).describe());
    }

    @Test
    public void numberTypeAdapterConvertsAndChecksBounds() {
        // Capacity grows by half when that is enough (10 becomes 15 for 12), otherwise it jumps to
        // the requested size (20), and near the int limit it is capped at 2147483639, which is
        // Integer.MAX_VALUE − 8.
        assertEquals(15, NumberTypeAdapter.newCapacity(10, 12));
        assertEquals(20, NumberTypeAdapter.newCapacity(10, 20));
        assertEquals(2147483639, NumberTypeAdapter.newCapacity(2000000000, 2100000000));
        // checkPositionIndex accepts index equal to size (3, 3) while checkIndex rejects it; in
        // checkFromToIndex an end past the size is out of bounds, and a start after the end is an
        // illegal argument.
        NumberTypeAdapter.checkPositionIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> NumberTypeAdapter.checkIndex(3, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> NumberTypeAdapter.checkFromToIndex(2, 9, 5));
        assertThrows(IllegalArgumentException.class, () -> NumberTypeAdapter.checkFromToIndex(3, 1, 5));
        NumberTypeAdapter floats = new NumberTypeAdapter(0), doubles = new NumberTypeAdapter(18);
        // toBigInteger truncates toward zero (2.5f becomes 2, −2.5 becomes −2), keeps large whole
        // values exactly, and throws for infinity.
        assertEquals(Frame.valueOf(6), floats.toBigInteger(6.0f));
        assertEquals(Frame.valueOf(2), floats.toBigInteger(2.5f));
        assertEquals(Frame.valueOf(-2), doubles.toBigInteger(-2.5));
        assertEquals(Frame.valueOf(3L << 40), doubles.toBigInteger((double) (3L << 40)));
        assertThrows(ArithmeticException.class, () -> doubles.toBigInteger(Double.POSITIVE_INFINITY));
        // 8 gives shift 3 because 8 = 1 << 3, while 5 gives null.
        assertEquals(3, floats.toSmallInteger(Frame.valueOf(8)).getShift());
        assertNull(floats.toSmallInteger(Frame.valueOf(5)));
    }

    @Test
    public void numberTypeAdapterKeepsExactValues() {
        NumberTypeAdapter floats = new NumberTypeAdapter(0), doubles = new NumberTypeAdapter(18);
        NumberTypeAdapter rationals = new NumberTypeAdapter(19), fractions = new NumberTypeAdapter(20);
        // new BigDecimal(float or double) is the exact value.
        assertEquals(new BigDecimal(-3.25f).toBigInteger(), floats.toBigInteger(-3.25f).v);
        assertEquals(new BigDecimal(-0.1f).toPlainString(), floats.toBigDecimal(-0.1f).toString());
        assertEquals(new BigDecimal(0.1).toPlainString(), doubles.toBigDecimal(0.1).toString());
        // 2^21 fits in a long.
        assertTrue(rationals.isValid(Rational.of(Frame.valueOf(1), Frame.valueOf(21))));
        // For both infinities, toBigDecimal and toExactValue must print the same text.
        for (Rational inf : new Rational[] {Rational.POSITIVE_INFINITY, Rational.NEGATIVE_INFINITY}) {
            Extended value = Extended.fromRational(inf);
            assertEquals(fractions.toBigDecimal(value).toString(), fractions.toExactValue(value).toString());
        }
    }

    @Test
    public void sinkOutputStreamWritesThroughEitherSink() throws Exception {
        File file = File.createTempFile("sink", ".bin");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            SinkOutputStream out = new SinkOutputStream(fos);
            out.write('W');
            out.write("ell".getBytes());
            // Offset 1 and length 4 of "xelixx" write "elix", which completes "Wellelix".
            out.write("xelixx".getBytes(), 1, 4);
            out.close();
            // The '!' written to fos after out.close() still lands in the file, so closing the
            // wrapper must leave the FileOutputStream open.
            fos.write('!');
        }
        assertEquals("Wellelix!", new String(Files.readAllBytes(file.toPath())));
        okio.Buffer buffer = new okio.Buffer();
        SinkOutputStream out = new SinkOutputStream(new T6.OkioSink(buffer));
        out.write('o');
        out.write("kio".getBytes());
        out.close();
        // After close, a further write still appends its first byte to the buffer, so the buffer
        // reads "okio!".
        out.write("!!".getBytes(), 0, 1);
        assertEquals("okio!", buffer.readUtf8());
    }

    @Test
    public void measurementProxyLogsThroughMeasurement() {
        g0_2 measurement = new g0_2();
        measurement.userProperties.put("plan", "free");
        MeasurementProxy proxy = new MeasurementProxy(measurement);
        Bundle params = new Bundle();
        params.putString("trial", "trial_click");
        proxy.j("app", "trial_click", params);
        // The first recorded event must carry the event name under "name" as well as the passed
        // "trial" value, and the user property put straight on the measurement must come back in
        // the map the proxy returns.
        assertEquals("trial_click", measurement.events.get(0).getString("name"));
        assertEquals("trial_click", measurement.events.get(0).getString("trial"));
        assertEquals("free", proxy.h("app", "plan", false).get("plan"));
    }

    @Test
    public void lookupInterpolatorInterpolatesBetweenSteps() {
        // Four table values spread evenly over 0 to 1 sit at inputs 0, 1/3, 2/3 and 1. Input 0.5
        // lies halfway between 0.5 and 0.6, giving 0.55, and 5/6 lies halfway between 0.6 and 1,
        // giving 0.8; inputs outside 0 to 1 clamp to the ends.
        LookupInterpolator curve = new LookupInterpolator(new float[] {0f, 0.5f, 0.6f, 1f}) {};
        assertEquals(0f, curve.getInterpolation(-1f), 0f);
        assertEquals(1f, curve.getInterpolation(2f), 0f);
        assertEquals(0.55f, curve.getInterpolation(0.5f), 1e-5f);
        assertEquals(0.8f, curve.getInterpolation(5f / 6f), 1e-5f);
    }

    // Issues 4, 5, 13

    @Test
    public void itemWithChecklistAppsLabelsAndLinkSurvivesSaveAndLoad() {
        // The item mixes a ticked and an unticked line, an app entry, labels with and without a
        // kind, and a link containing & and quotes; it is read back through a new repository after
        // resetDatabases, and going by the assertions the notification setters map to
        // getChecklist, getApps and getLink.
        Ruppu item = new Ruppu("Trip", "pack", null);
        ReminderLine done = new ReminderLine("passport");
        done.setChecked(true);
        item.setNotificationList(Arrays.asList(done, new ReminderLine("tickets")));
        item.setNotificationApps(Collections.singletonList(new AppListEntry("icon", "Maps", "package:com.maps")));
        item.setLabels(Arrays.asList(new ItemTag("travel", 2), new ItemTag("todo")));
        item.setNotificationLink("https://example.com/trip?a=1&b=\"2\"");
        long id = new WellelixRepository(app).insert(item);
        TestSupport.resetDatabases();
        Ruppu back = new WellelixRepository(app).getById((int) id);
        assertEquals("Trip", back.getTitle());
        assertEquals(2, back.getChecklist().size());
        assertTrue(back.getChecklist().get(0).isChecked());
        assertEquals("tickets", back.getChecklist().get(1).getText());
        assertFalse(back.getChecklist().get(1).isChecked());
        assertEquals("package:com.maps", back.getApps().get(0).getUri());
        assertEquals("Maps", back.getApps().get(0).getLabel());
        assertEquals("travel", back.getLabels().get(0).getLabel());
        assertEquals(2, back.getLabels().get(0).getKind());
        assertEquals("todo", back.getLabels().get(1).getLabel());
        assertEquals(item.getLink(), back.getLink());
    }

    @Test
    public void databaseAtVersion19MigratesTo23KeepingRows() {
        // Builds the version 19 table by hand in the same database file the repository opens, with
        // none of the archive, alarm, cloud, drive or label columns, so opening the repository has
        // to migrate it.
        File path = app.getDatabasePath("wellelix_db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE `Ruppu` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationTitle` TEXT, "
                + "`notificationText` TEXT, `notificationImage` TEXT, `isActive` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, "
                + "`notificationLink` TEXT, `notificationList` TEXT, `notificationApps` TEXT, `timeStamp` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO Ruppu (notificationTitle, notificationText, isActive, notificationType, notificationLink, timeStamp, lastModified) "
                + "VALUES ('old note', 'kept', 1, 0, 'https://example.com', 100, 200), ('second', 'also', 0, 1, NULL, 300, 400)");
        old.setVersion(19);
        old.close();

        WellelixRepository repo = new WellelixRepository(app);
        List<Ruppu> rows = repo.getAll();
        assertEquals(2, rows.size());
        // getAll returns the first-inserted row second, as asserted, so index 1 is "old note".
        Ruppu first = rows.get(1);
        assertEquals("old note", first.getTitle());
        assertEquals("kept", first.getText());
        assertTrue(first.isActive());
        assertEquals("https://example.com", first.getLink());
        assertEquals(200, first.getLastModified());
        assertFalse(first.isArchived());
        // Migrated rows must get defaults for the new columns: not archived, alarm 0 and cloud id
        // "".
        assertEquals(0, first.getAlarmTime());
        assertEquals("", first.getCloudId());
        // The new columns take values.
        first.setArchived(true);
        first.setAlarmTime(5000);
        first.setWellelixId("srv-9");
        first.setDriveFileId("drive-1");
        first.setLabels(Collections.singletonList(new ItemTag("old")));
        // Inserting the loaded item again writes to its existing row: the lookup by server id
        // returns the same id, together with the newly set values.
        repo.insert(first);
        Ruppu back = repo.getByServerId("srv-9");
        assertEquals(first.getId(), back.getId());
        assertTrue(back.isArchived());
        assertEquals(5000, back.getAlarmTime());
        assertEquals("drive-1", back.getDriveFileId());
        assertEquals("old", back.getLabels().get(0).getLabel());
        assertEquals(1, repo.getActive().size());
        // Opening the file read-only shows that its stored version is now 23.
        assertEquals(23, SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY).getVersion());
    }

    @Test
    public void remoteConfigNbuValueReachesKeyNbu() {
        SharedPreferences config = app.getSharedPreferences("frc_firebase_settings", 0);
        // The nbu_countries remote-config value is placed in the settings preferences file, and
        // starting MainActivity must copy it to key_nbu.
        config.edit().putString("activate.nbu_countries", "true").commit();
        start(MainActivity.class);
        assertTrue(prefs.getBoolean("key_nbu", false));
        // A false value, and a value that is neither with no default, both leave the user not NBU.
        for (String value : new String[] {"false", "maybe"}) {
            // key_nbu is preset to true each round, so a false result proves it was overwritten.
            prefs.edit().putBoolean("key_nbu", true).commit();
            config.edit().putString("activate.nbu_countries", value).commit();
            start(MainActivity.class);
            assertFalse(value, prefs.getBoolean("key_nbu", true));
        }
    }
}
