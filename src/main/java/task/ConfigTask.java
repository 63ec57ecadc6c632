/*
 * Runs the server round trips as chains of ConfigTask objects, each created with the one before as
 * its listener. A kind 16 or 18 task starts a kind 17 task, which takes the access token from the
 * ActionHandler's preferences or asks the server for one. The token comes back to the starter's
 * onToken, which requests the item list or the profile. The kind 23 task saves the user's id in
 * onUser, then starts a kind 16 fetch with itself as listener; onList merges the items and
 * completes the worker's Completer. Kind 0 only works with files and the default preferences.
 */
package task;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import background.WorkResult;

import app.core.context.ActionHandler;
import app.notification.NotificationHelper;
import app.sync.ServerApi;
import app.sync.SyncMerge;
import app.sync.callback.ListCallback;
import app.sync.callback.ResponseCallback;
import app.sync.callback.TokenCallback;
import app.sync.callback.TokenListener;
import app.sync.callback.UserListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import it.wellelix.core.connection.dto.AuthRequest;
import it.wellelix.core.connection.dto.User;
import it.wellelix.core.worker.SyncWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import model.Ruppu;

import background.FailureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The server requests and their steps; kind picks the role:
 * 16 fetch all items for a ListCallback, 17 get an access token for a TokenListener,
 * 18 fetch the user for a UserListener, 22 the post of one item for a PostWorker,
 * 23 the SyncWorker's sync (user, then all items, merged into the database).
 * For 16/17/18, target is the ActionHandler settings, token the id token, listener the one called back.
 * Kind 0 (built from a Context): the app's files and the user's storage folder.
 */
public class ConfigTask implements TokenListener, UserListener, ListCallback {
    public final int kind;
    public Object target;
    public Object token;
    public Object listener;
    /** As an XML element (app.support.XmlSerializer): namespace URI (or the name when kind is 19), local name, attributes. */
    public Object prefix, localName, attributes;
    /** Kind 0: the app's own copy of the file a MediaDispatcher last loaded for this screen. */
    public File loaded;

    /**
     * Kinds 22 and 23 take their arguments in other orders, but both end with the completer in
     * target and the worker in listener; token holds the item for 22 and the id token for 23.
     */
    public ConfigTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        if (kind == 22) {
            // (worker, completer, item): the post's worker and the completer it completes
            listener = first;
            target = second;
            token = third;
        } else if (kind == 23) {
            // (worker, id token, completer)
            listener = first;
            token = second;
            target = third;
        } else {
            target = first;
            token = second;
            listener = third;
        }
    }

    public ConfigTask(Context context) {
        kind = 0;
        target = context;
    }

    private SharedPreferences defaults() {
        Context context = (Context) target;
        // Opens packageName + "_preferences" with mode 0 (private), the same file
        // PreferenceManager's default preferences use, so values written there are read here.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** The storage folder the user picked (key_folder_uri, a tree uri), or null. */
    public Uri getFolderUri() {
        String uri = defaults().getString("key_folder_uri", null);
        return uri == null ? null : Uri.parse(uri);
    }

    public Uri getStorageDir() {
        return getFolderUri();
    }

    /** Keeps unsaved shared text as a draft (null clears it). */
    public void save(String text) {
        defaults().edit().putString("key_share_draft", text).apply();
    }

    /** Deletes a file the app copied into its own files folder. */
    public void remove(String uri) {
        // Only paths under getFilesDir() are deleted, so a file: uri pointing elsewhere is left
        // alone; a null uri does nothing.
        File file = uri == null ? null : getFile(Uri.parse(uri));
        if (file != null && file.getPath().startsWith(((Context) target).getFilesDir().getPath())) {
            file.delete();
        }
    }

    /** The file behind a file: uri, or a copy of a content: uri in the app's files folder; null when unreadable. */
    public File getFile(Uri uri) {
        // A null scheme is treated like file:, so a bare path such as /sdcard/a.txt maps straight
        // to a File without copying.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        Context context = (Context) target;
        // getName() keeps only the last part of the decoded segment, so a segment dir/a.jpg is
        // copied as a.jpg; an existing file of that name is overwritten.
        String name = uri.getLastPathSegment() == null ? "shared" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getFilesDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy;
        } catch (IOException | SecurityException e) {
            // A failed read or denied permission is only logged; callers get null, the same as
            // when the resolver returns no stream.
            Log.e("ConfigTask", "getFile: " + e);
            return null;
        }
    }

    private SharedPreferences prefs() {
        // Used by kinds 16 to 18, whose target is an ActionHandler whose own target field holds
        // its SharedPreferences.
        return (SharedPreferences) ((ActionHandler) target).target;
    }

    /** Kind 17: hands the stored access token on, or gets one by refresh token or id token. Kind 18: fetches the user. */
    public void start() {
        // Kind 18 never reads tokens itself: it starts a kind 17 task on the same settings and id
        // token with itself as listener, so the token arrives in this task's onToken.
        if (kind == 18) {
            new ConfigTask(target, token, this, 17).start();
            return;
        }
        // A stored access token wins and no request is made; otherwise the refresh token is tried,
        // and only then the id token.
        String access = prefs().getString("key_access_token", null);
        if (access != null) {
            ((TokenListener) listener).onToken(access);
            return;
        }
        String refresh = prefs().getString("key_refresh_token", null);
        if (refresh != null) {
            ServerApi.auth().getRefreshedAccessToken("Bearer " + refresh).enqueue(new TokenCallback(this, 1));
            return;
        }
        // The id token given at construction is preferred over the one the ActionHandler saved;
        // with neither, the listener gets onError and nothing is sent.
        String idToken = token != null ? (String) token : ((ActionHandler) target).getTokenId();
        if (idToken == null) {
            ((TokenListener) listener).onError("No id token: sign in first");
            return;
        }
        JsonObject body = new Gson().toJsonTree(new AuthRequest(idToken)).getAsJsonObject();
        ServerApi.auth().getAuth(body).enqueue(new TokenCallback(this, 0));
    }

    /** Kind 16: fetches all the user's items. */
    public void fetch() {
        // Hands the token lookup to a kind 17 task with this as listener; onToken then asks for
        // all items because kind is 16.
        new ConfigTask(target, token, this, 17).start();
    }

    /** Kind 18, for the SyncWorker: fetches the user first. */
    public void sync() {
        start();
    }

    /** After the server refused the access token (already cleared). */
    public void retryWithNewToken() {
        fetch();
    }

    public void retryUser() {
        start();
    }

    /** Kind 22: the post failed; the work fails. */
    public void showError(String message) {
        // target holds the kind 22 post's completer, so the work ends with FailureResult.
        Log.e("PostUtils", "showError: " + message);
        ((CallbackToFutureAdapter.Completer) target).set(new FailureResult());
    }

    @Override
    public void onToken(String accessToken) {
        // Only kind 16 asks for the item list; every other kind that gets a token asks for the
        // profile.
        if (kind == 16) {
            ServerApi.api(accessToken).getAll().enqueue(new ResponseCallback(this, 1));
        } else {
            ServerApi.api(accessToken).getProfile().enqueue(new ResponseCallback(this, 3));
        }
    }

    /** The token could not be had: the fetch fails. */
    @Override
    public void onError(String errorMessage) {
        Log.e("ConfigTask", "token error: " + errorMessage);
        // The error moves one step back along the chain: kind 16 tells its ListCallback, kind 23
        // fails the work, any other kind tells its UserListener.
        if (kind == 16) {
            ((ListCallback) listener).onError();
        } else if (kind == 23) {
            ((CallbackToFutureAdapter.Completer) target).set(new FailureResult());
        } else {
            ((UserListener) listener).onError();
        }
    }

    /** Kind 23: the user or the item list could not be fetched; the work fails. */
    @Override
    public void onError() {
        ((CallbackToFutureAdapter.Completer) target).set(new FailureResult());
    }

    /** Kind 23: the user came; the items follow. */
    @Override
    public void onUser(User user) {
        SyncWorker worker = (SyncWorker) listener;
        if (user != null && user.getId() != null) {
            worker.settings.saveAuthor(user.getId());
        }
        // The new kind 16 task reuses the settings and id token, with this task as the listener
        // for the list.
        new ConfigTask(worker.settings, token, this, 16).fetch();
    }

    /** Kind 23: server items into the database, local-only items queued for posting, notifications refreshed. */
    @Override
    public void onList(List<Ruppu> items) {
        SyncWorker worker = (SyncWorker) listener;
        Context context = worker.context;
        // The merge count is only logged; the loop then shows or removes each active item's
        // notification by isActive().
        int written = SyncMerge.merge(context, worker.itemRepo, items);
        Log.e("SyncWorker", "sync: " + written + " items from server");
        for (Ruppu item : worker.itemRepo.getActive()) {
            if (item.isActive()) {
                NotificationHelper.showNotification(context, item, false);
            } else {
                NotificationHelper.removeNotification(context, item);
            }
        }
        // The sync time is saved before the Completer is set, so the work is reported done only
        // after it and the notifications.
        worker.settings.saveLastSync(System.currentTimeMillis());
        ((CallbackToFutureAdapter.Completer) target).set(WorkResult.success());
    }
}
