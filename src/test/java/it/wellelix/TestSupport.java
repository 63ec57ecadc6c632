/*
 * Helpers for the Robolectric tests. resetDatabases clears static singletons, and waitFor pumps
 * the main looper while background threads run. The rest fake installed apps, a signed-in account,
 * a local HTTP server and QR camera frames. Tests call resetDatabases in both setup and teardown,
 * so no singleton keeps an earlier test's app or database.
 */
package it.wellelix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import app.core.context.ActionHandler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;
import it.wellelix.core.db.item.WellelixRepository;
import model.Ruppu;
import signin.GoogleSignInHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import androidx.room.RoomDatabase;

/** Shared by the job tests: Robolectric gives each test a new app, but static singletons outlive it. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Drops the database singletons (package-private classes) so the next access opens the new test's database,
     * and the once-per-process service stand-ins so they take the new test's app.
     */
    public static void resetDatabases() {
        // Each class must have a static field named instance; a missing class or field becomes an
        // AssertionError instead of a singleton left in place.
        for (String name : new String[] {"M3.g_2", "firebase.FirebaseApp", "com.google.firebase.messaging.FirebaseMessaging",
                "com.google.firebase.analytics.FirebaseAnalytics"}) {
            try {
                Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Here the field is INSTANCE and holds a RoomDatabase, which is closed before being
        // cleared so the previous test's connection is released; a null field is just set to null
        // again.
        for (String name : new String[] {"it.wellelix.core.db.item.WellelixDB", "it.wellelix.core.db.label.LabelDB"}) {
            try {
                Field field = Class.forName(name).getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object db = field.get(null);
                if (db != null) ((RoomDatabase) db).close();
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; background jobs get real time. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds: each advances the main looper by 100 ms of clock, checks, then
        // sleeps 25 ms of real time. A condition that never holds fails after 20 s of looper time
        // and about 5 s of sleeping.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        Assert.fail("timed out waiting for " + what);
    }

    public static List<Ruppu> items(android.app.Application app) {
        // A new repository on each call, so every read sees what the database holds now.
        return new WellelixRepository(app).getAll();
    }

    /** Installs a launcher app under the package and label; returns the intent that starts it. */
    public static Intent installApp(Context context, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        // The activity name is pkg + ".Main", so installApp(ctx, "a.b", "B") returns an intent for
        // a.b/a.b.Main; the label comes from nonLocalizedLabel.
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // Registered for MAIN with LAUNCHER, so launcher queries find it.
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        return new Intent(Intent.ACTION_MAIN).setClassName(pkg, info.activityInfo.name);
    }

    /** Signs in through the sign-in stand-in's result (with the Drive scope) and keeps the id token as the app does. */
    public static GoogleSignInAccount signIn(Context app, String email) {
        GoogleSignInOptions options = new GoogleSignInOptions(
                Collections.singleton(new Scope(1, "https://www.googleapis.com/auth/drive.file")), null);
        GoogleSignInAccount account = (GoogleSignInAccount) GoogleSignInHelper.getAccountFromIntent(
                GoogleSignInHelper.resultData(email, "Ann", GoogleSignInHelper.signInIntent(app, options))).getResult();
        new ActionHandler(app).saveTokenId(account.w);
        return account;
    }

    /** A web server on localhost, not started yet; the test stops it. */
    public static HttpServer localServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default; base reads the
        // chosen port back.
        return HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    }

    public static String base(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public static void serve(HttpServer server, String path, String type, byte[] body) {
        server.createContext(path, ex -> {
            ex.getResponseHeaders().set("Content-Type", type);
            // Every request to the path gets 200 with the exact body length, whatever its method.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
    }

    /** A camera frame showing the QR code of the text. */
    public static Bitmap qrFrame(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Set cells become opaque black and the rest opaque white, one setPixel call per pixel of
        // the 240 by 240 frame.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        return frame;
    }
}
