/*
 * Groups many unrelated one-method callbacks in one class: an HTTP upload for an event transport,
 * SQLite event-store queries, background jobs that back up, delete, post, put, sync or upload
 * items, native-ad loading, Crashlytics deferred wiring, permission and activity results, task
 * continuations and window-inset padding. Each instance holds only an int kind and a target
 * object. The interface method that is called picks a branch by kind and casts target to the type
 * that branch needs. No other state is kept, so all effects land on the target, the call argument
 * or the objects reachable from them. The job branches of attachCompleter check the backend
 * setting and the token, then either pass a result to the completer at once or hand the completer
 * to a callback object.
 */
package app.clipboard;

import com.google.android.gms.tasks.SuccessContinuation;

import com.google.android.gms.ads.ResponseInfo;

import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import com.google.android.gms.internal.ads.w0_2;

import background.WorkResult;

import Q.D0_2;
import Q.F0_2;
import androidx.core.view.OnApplyWindowInsetsListener;

import Y0.e_2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.measurement.L1_2;

import app.ads.AdManager;
import app.core.context.ActionHandler;
import app.data.ReminderStore;
import app.drive.DriveCallback;
import app.drive.SignInCallback;
import app.map.tile.CommonUtils;
import model.Ruppu;
import app.request.PendingRequest;
import app.notification.NotificationHelper;
import app.store.Presenter;
import app.store.RequestHolder;
import app.store.SyncCallback;
import app.store.TypedHolder;
import task.ConfigTask;
import app.debug.DebugLog;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixDao;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.core.worker.BackupWorker;
import it.wellelix.core.worker.DeleteWorker;
import it.wellelix.core.worker.PostWorker;
import it.wellelix.core.worker.PutWorker;
import it.wellelix.core.worker.SyncSingleWorker;
import it.wellelix.core.worker.SyncWorker;
import it.wellelix.core.worker.UploadDriveWorker;
import it.wellelix.ui.archive.ArchivedActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.cct.internal.LogResponse;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import w2.k2_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.room.util.CursorUtil;
import background.FailureResult;
import app.work.result.RetryResult;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertController.AlertParams;
import androidx.room.util.DBUtil;
import app.util.ItemUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.nio.charset.StandardCharsets;
import com.google.android.datatransport.runtime.logging.Logging;
import tasks.Task;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.Auth;
import com.google.firebase.encoders.EncodingException;
import com.google.android.datatransport.cct.CctTransportBackend;
import androidx.fragment.app.FragmentActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import com.anggrayudi.storage.SimpleStorageHelper;
import com.anggrayudi.storage.SimpleStorage;
import com.anggrayudi.storage.permission.PermissionReport;
import com.anggrayudi.storage.permission.PermissionResult;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import rollouts.RolloutsSubscriptionListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.ads.nativead.NativeAd;

// Several small callbacks in one class; kind selects which one runs.
public final class TaskDispatcher
        implements ActivityResultCallback,
        SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function,
        NativeAd.OnNativeAdLoadedListener,
        Deferred.DeferredHandler,
        Continuation,
        SuccessContinuation,
        Transformer,
        Q1.b_2,
        CallbackToFutureAdapter.Resolver,
        OnApplyWindowInsetsListener {
    /**
     * Picks the branch in every interface method. Each method treats any kind it does not list as
     * its default branch, so the kind must match the method that will actually be invoked.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch. If it does not match what the kind's branch
     * expects, the call fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair unchanged. There is no validation, so a wrong kind and target pairing shows
     * up only when the callback runs.
     */
    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 3, which sends one HTTP request; kind 10, which groups cursor rows into the
     * target map; and every other kind, which encodes a session event to bytes.
     */
    @Override
    public final Object apply(Object o) {
        // Any throwable, checked or not, leaves through rethrow unchanged rather than wrapped, so
        // callers see the original IOException or runtime exception.
        try {
            switch (this.kind) {
                case 3: {
                    // The argument is the request to send. The backend supplies the read timeout
                    // and the encoder for the body.
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) o;
                    URL url = request.url;
                    String tag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // Opening the connection happens outside the inner try. A failure here skips
                    // the 500 and 400 fallbacks and is rethrown.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically. The status check below returns the
                    // Location target instead, so the caller decides whether to retry at the new
                    // URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                    // The header matches the GZIPOutputStream that wraps the body below. Both must
                    // change together.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when the request carries one. A null key sends
                    // the request without it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the GZIP stream at the end of this block writes the compressed
                    // trailer before the response code is read. Moving the read inside the block
                    // would send an incomplete body.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // Errors from here on are outside the inner try, so they go to the outer catch
                    // and are rethrown rather than turned into a status.
                    int responseCode = connection.getResponseCode();
                    String statusTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logging.d("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // The codes 301, 302 and 307 fall through to the Location branch. Every other
                    // code is handled inside this block.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            // A non-redirect, non-200 code returns its own status with no URL and
                            // a wait of 0, without reading the body.
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the server labels it gzip. Otherwise the
                        // raw stream is parsed as JSON.
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            // Only a 200 response parses the body. The parsed result's nextRequestWaitMillis
                            // becomes the third value; every other path passes 0L there.
                            long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
                        }
                    }
                    // A missing Location header makes new URL(null) throw MalformedURLException,
                    // which the outer catch rethrows.
                    String location = connection.getHeaderField("Location");
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                case 10: {
                    // Rows are read as column 0 for the id, and columns 1 and 2 for the two
                    // Metadata strings. The target map is filled in place, and null is returned.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        // The id is autoboxed to Long for both get and put, so the map's keys are
                        // Longs.
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            // The first row for an id creates its set. Later rows with the same id
                            // add to that same set.
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
                default: {
                    // The default branch serializes the event with the shared encoder, logs the
                    // JSON, and returns its UTF-8 bytes.
                    SessionEvent event = (SessionEvent) o;
                    String json = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                    Log.d("EventGDTLogger", "Session Event: ".concat(json));
                    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                    return bytes;
                }
            }
        } catch (Throwable throwable) {
            // The call never returns normally. Writing it as throw satisfies the compiler that the
            // method exits here.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the job branches. Each one either passes a result to completer.a now or hands the
     * completer to a callback. The returned string is the debug label the future adapter attaches.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only the default branch's no-account path returns this initial text unchanged. Case 21
        // overwrites it on every path that returns it.
        String message = "Upload to drive, no account found";
        switch (this.kind) {
            case 20: {
                // Case 20 backs up all items. With the backend off it reports success, with no
                // token it reports failure, and otherwise it needs a signed-in account.
                BackupWorker worker = (BackupWorker) this.target;
                ActionHandler settings = worker.settings;
                String result;
                if (!settings.isBackendEnabled()) {
                    completer.a(WorkResult.success());
                    result = "No backup to drive needed, user does not use BE";
                } else if (settings.getTokenId() != null) {
                    Context context = worker.context;
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                    // With no cached account, a silent sign-in is tried. Its SignInCallback
                    // receives the worker and the completer, so the result arrives later, from
                    // there.
                    if (account == null) {
                        GoogleSignInOptions defaultOptions = GoogleSignInOptions.E;
                        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(defaultOptions);
                        builder.scopes.add(GoogleSignInOptions.F);
                        // The ID token is requested for the client id in the default_web_client_id
                        // resource, and Drive file scope is requested as well.
                        builder.requestIdToken(context.getString(it.wellelix.R.string.default_web_client_id));
                        builder.scopes.add(GoogleSignInOptions.G);
                        builder.requestScopes(new Scope(1, "https://www.googleapis.com/auth/drive.file"));
                        GoogleSignInOptions options = builder.build();
                        e_2 mapper = new e_2(14);
                        Looper mainLooper = Looper.getMainLooper();
                        // The client is built with a mapper from e_2 with argument 14 and the main
                        // looper, and is passed as settings to the sign-in client.
                        GoogleApi.Settings apiSettings = new GoogleApi.Settings(mapper, mainLooper);
                        Api api = Auth.GOOGLE_SIGN_IN_API;
                        new GoogleSignInClient(context, null, api, options, apiSettings)
                                .silentSignIn()
                                .m(new SignInCallback(worker, 1, completer));
                        Log.e("BackupDriveWorker", "startWork: no account found");
                    } else {
                        // With an account already cached, the backup runs on every item from the
                        // repository. The completer is passed along, so backupToDrive is
                        // responsible for finishing it.
                        worker.backupToDrive(account, worker.itemRepo.getAll(), completer);
                    }
                    // Both token paths return this text even though the outcome is still pending.
                    // The text does not reflect success.
                    result = "Backup to drive Operation OK";
                } else {
                    // Case 20 fails on a missing token, while cases 21, 22 and 23 ask for a retry
                    // in that situation.
                    completer.a(new FailureResult());
                    result = "Backup to drive Operation NO TOKEN";
                }
                return result;
            }
            case 21: {
                // Case 21 deletes one item, identified by the input keys wellelix_id and
                // wellelix_file_id.
                DeleteWorker worker = (DeleteWorker) this.target;
                ActionHandler settings = worker.settings;
                if (!settings.isBackendEnabled()) {
                    completer.a(WorkResult.success());
                    message = "No delete work needed, user does not use BE";
                } else if (settings.getTokenId() != null) {
                    Context context = worker.context;
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                    // A token with no signed-in account fails at once. There is no silent sign-in
                    // here, unlike case 20.
                    if (account == null) {
                        completer.a(new FailureResult());
                        Log.e("DeleteWorker", "startWork: no account found");
                    } else {
                        // The helper is created before the id check. It is used only when a file
                        // id is present.
                        DriveHelper driveHelper = new DriveHelper(context, account);
                        String wellelixId = worker.getInputData().b("wellelix_id");
                        String fileId = worker.getInputData().b("wellelix_file_id");
                        Log.e("DeleteWorker", "doWork: data received is = " + wellelixId);
                        Log.e("DeleteWorker", "doWork: data file received is = " + fileId);
                        // The Drive file delete and the server delete are independent. The Drive
                        // delete runs only when a file id was passed, and the server delete runs
                        // for any non-empty wellelix id.
                        if (wellelixId != null && !wellelixId.isEmpty()) {
                            if (fileId != null && !fileId.isEmpty()) {
                                Log.e("DeleteWorker", "drive file deleting...");
                                driveHelper.deleteFileFromDrive(fileId, new DriveCallback(15, worker));
                            }
                            Log.e("DeleteWorker", "doWork: wellelix data received is = ".concat(wellelixId));
                            String tokenId = settings.getTokenId();
                            // The Presenter holds the worker and the completer. The request
                            // started at 334 reports through it, so the completer is finished
                            // there and not here.
                            Presenter presenter = new Presenter(worker, completer, 23);
                            RequestHolder holder = new RequestHolder();
                            holder.settings = settings;
                            holder.token = tokenId;
                            holder.callback = presenter;
                            holder.payload = wellelixId;
                            // ConfigTask kind 17 with start() sends the holder's payload, which is
                            // the wellelix id, using the token.
                            new ConfigTask(settings, tokenId, holder, 17).start();
                        } else {
                            completer.a(new FailureResult());
                            return "DeleteWellelix Operation failed, no wellelix id";
                        }
                        message = "DeleteWellelix Operation OK";
                    }
                } else {
                    // A missing token maps to RetryResult, so the job can run again later once a
                    // token exists.
                    completer.a(new RetryResult());
                    message = "DeleteWellelix Operation NO TOKEN";
                }
                return message;
            }
            case 22: {
                // Case 22 posts a new item, looked up by its integer notification id from the
                // input data.
                PostWorker worker = (PostWorker) this.target;
                ActionHandler settings = worker.settings;
                String result;
                if (!settings.isBackendEnabled()) {
                    completer.a(WorkResult.success());
                    result = "No post work needed, user does not use BE";
                } else if (settings.getTokenId() != null) {
                    // The raw value is read from the input map, not through a typed getter, so a
                    // stored Long or String also falls into the -1 path.
                    Object value = worker.getInputData().a.get("wellelix_notification_id");
                    int intValue;
                    // A missing or non-Integer "wellelix_notification_id" becomes -1. That value
                    // skips posting and the work fails.
                    if (value instanceof Integer) {
                        intValue = (Integer) value;
                    } else {
                        intValue = -1;
                    }
                    Log.e("PostWorker", "doWork: data received is = " + intValue);
                    if (intValue != -1) {
                        // The id is looked up in the local repository. An id with no stored item
                        // fails rather than retries.
                        Ruppu wellelix = worker.itemRepo.getById(intValue);
                        if (wellelix == null) {
                            completer.a(new FailureResult());
                            return "PostWellelix Operation failed, no Ruppu found";
                        }
                        // A Ruppu that already has a wellelix id is treated as already posted and
                        // completes with the same value as the no-backend path. It is not posted
                        // twice.
                        if (!wellelix.getWellelixId().isEmpty()) {
                            completer.a(WorkResult.success());
                            return "no need to post again, Ruppu has been posted elsewhere";
                        }
                        Log.e("PostWorker", "doWork: wellelix data received is = " + wellelix.getNotificationId());
                        String tokenId = settings.getTokenId();
                        // This ConfigTask with kind 22 is the callback. It carries the worker, the
                        // completer and the item, so it is where the completer gets its result
                        // after the post.
                        ConfigTask configTask = new ConfigTask(worker, completer, wellelix, 22);
                        PendingRequest request = new PendingRequest();
                        request.settings = settings;
                        request.token = tokenId;
                        request.callback = configTask;
                        request.payload = wellelix;
                        // The outer ConfigTask kind 17 sends the PendingRequest, and its callback
                        // field routes the reply to the task built at 380.
                        new ConfigTask(settings, tokenId, request, 17).start();
                    } else {
                        completer.a(new FailureResult());
                        return "PostWellelix Operation failed, no notification id";
                    }
                    result = "PostWellelix Operation OK";
                } else {
                    // This branch is the same as the no-token handling in case 21.
                    completer.a(new RetryResult());
                    result = "PostWellelix Operation NO TOKEN";
                }
                return result;
            }
            case 23: {
                // Case 23 updates one stored item on the server. The item is found by its wellelix
                // id with a direct Room query.
                PutWorker worker = (PutWorker) this.target;
                ActionHandler settings = worker.settings;
                String result;
                if (!settings.isBackendEnabled()) {
                    completer.a(WorkResult.success());
                    result = "No put work needed, user does not use BE";
                } else if (settings.getTokenId() != null) {
                    // A null or empty id fails the work without touching the database.
                    String wellelixId = worker.getInputData().b("wellelix_id");
                    DebugLog.log("doWork: data received is = ", wellelixId, "PutWorker");
                    if (wellelixId != null && !wellelixId.isEmpty()) {
                        WellelixDao dao = worker.itemRepo.dao;
                        // The query has one bind argument. acquire takes it from Room's pool,
                        // which is why it must be released in the finally block.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Ruppu where wellelix_id = ?", 1);
                        query.bindString(1, wellelixId);
                        ((RoomDatabase) dao.first).assertNotMainThread();
                        // The false argument means no cancellation signal is attached to the
                        // query.
                        Cursor cursor = DBUtil.query((RoomDatabase) dao.first, query, false);
                        Ruppu wellelix;
                        try {
                            // Each lookup throws if the column is missing from the result. A
                            // schema rename breaks this branch before any row is read.
                            int notificationId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                            int wellelixIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wellelix_id");
                            int lastSync = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync");
                            int title = CursorUtil.getColumnIndexOrThrow(cursor, "notificationTitle");
                            int text = CursorUtil.getColumnIndexOrThrow(cursor, "notificationText");
                            int image = CursorUtil.getColumnIndexOrThrow(cursor, "notificationImage");
                            int isActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                            int type = CursorUtil.getColumnIndexOrThrow(cursor, "notificationType");
                            int link = CursorUtil.getColumnIndexOrThrow(cursor, "notificationLink");
                            int list = CursorUtil.getColumnIndexOrThrow(cursor, "notificationList");
                            int apps = CursorUtil.getColumnIndexOrThrow(cursor, "notificationApps");
                            int timeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                            int lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                            int labels = CursorUtil.getColumnIndexOrThrow(cursor, "labels");
                            int isArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                            int alarmTime = CursorUtil.getColumnIndexOrThrow(cursor, "alarmTime");
                            int driveFileId = CursorUtil.getColumnIndexOrThrow(cursor, "drive_file_id");
                            int author = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                            // Only the first matching row is used. No row leaves wellelix null, which
                            // is reported below as a failure.
                            if (cursor.moveToFirst()) {
                                // The three nullable text columns go into the constructor. The
                                // remaining fields are applied through setters.
                                wellelix = new Ruppu(
                                        cursor.isNull(title) ? null : cursor.getString(title),
                                        cursor.isNull(text) ? null : cursor.getString(text),
                                        cursor.isNull(image) ? null : cursor.getString(image));
                                wellelix.setNotificationId(cursor.getInt(notificationId));
                                wellelix.setWellelixId(cursor.isNull(wellelixIdIndex) ? null : cursor.getString(wellelixIdIndex));
                                wellelix.setLastSync(cursor.getLong(lastSync));
                                // The boolean columns are stored as integers. Any non-zero value
                                // reads as true: for example, 1 gives true and 0 gives false.
                                wellelix.setActive(cursor.getInt(isActive) != 0);
                                wellelix.setNotificationType(cursor.getInt(type));
                                wellelix.setNotificationLink(cursor.isNull(link) ? null : cursor.getString(link));
                                // The list, apps and labels columns are stored as strings. Each
                                // one is turned back into its value by its own parser, and a null
                                // column passes null to that parser.
                                wellelix.setNotificationList(
                                        ReminderStore.parseList(cursor.isNull(list) ? null : cursor.getString(list)));
                                wellelix.setNotificationApps(
                                        ItemUtils.parseApps(cursor.isNull(apps) ? null : cursor.getString(apps)));
                                wellelix.setTimeStamp(cursor.getLong(timeStamp));
                                wellelix.setLastModified(cursor.getLong(lastModified));
                                wellelix.setLabels(CommonUtils.deserializeLabels(
                                        cursor.isNull(labels) ? null : cursor.getString(labels)));
                                wellelix.setArchived(cursor.getInt(isArchived) != 0);
                                wellelix.setAlarmTime(cursor.getLong(alarmTime));
                                wellelix.setDriveFileId(cursor.isNull(driveFileId) ? null : cursor.getString(driveFileId));
                                wellelix.setAuthor(cursor.isNull(author) ? null : cursor.getString(author));
                            } else {
                                wellelix = null;
                            }
                        } finally {
                            // The cursor is closed and the pooled query is released even when a
                            // column lookup throws, so the pool is not drained.
                            cursor.close();
                            query.release();
                        }
                        // No matching row means failure, not retry, because the id exists but no
                        // item has it.
                        if (wellelix == null) {
                            completer.a(new FailureResult());
                            return "PutWellelix Operation failed, no Ruppu found";
                        }
                        Log.e("PutWorker", "doWork: wellelix data received is = " + wellelix.getNotificationId());
                        String tokenId = settings.getTokenId();
                        // The TypedHolder holds the worker and the completer, and the put reply
                        // finishes the work through it.
                        TypedHolder typedHolder = new TypedHolder(worker, completer, 22);
                        // This WellelixDao is built from the settings, the token and the holder,
                        // not from the repository's dao, and it sends the put request.
                        new WellelixDao(settings, tokenId, typedHolder).put(wellelix);
                    } else {
                        completer.a(new FailureResult());
                        return "PutWellelix Operation failed, no wellelix id";
                    }
                    result = "PutWellelix Operation OK";
                } else {
                    completer.a(new RetryResult());
                    result = "PutWellelix Operation NO TOKEN";
                }
                return result;
            }
            case 24: {
                // Case 24 syncs once when the backend and a token are present. Otherwise it only
                // refreshes the local notifications and reports success.
                SyncSingleWorker worker = (SyncSingleWorker) this.target;
                ActionHandler settings = worker.settings;
                boolean backendEnabled = settings.isBackendEnabled();
                WellelixRepository itemRepo = worker.itemRepo;
                Context context = worker.context;
                String result;
                if (!backendEnabled) {
                    // Each item from getActive is checked again with isActive. A true result shows
                    // its notification, and a false result removes it.
                    for (Ruppu wellelix : (ArrayList<Ruppu>) itemRepo.getActive()) {
                        if (wellelix.isActive()) {
                            NotificationHelper.showNotification(context, wellelix, false);
                            continue;
                        }
                        NotificationHelper.removeNotification(context, wellelix);
                    }
                    // With the backend off, the work counts as done after the local refresh.
                    completer.a(WorkResult.success());
                    result = "No sync work needed, user does not use BE";
                } else {
                    Log.e("SyncSingleWorker", "startWork: ");
                    String tokenId = settings.getTokenId();
                    if (tokenId != null) {
                        // The loading broadcast and the saved sync state come before the fetch
                        // starts, so listeners see that a sync is loading before any result.
                        context.sendBroadcast(new Intent("it.wellelix.ACTION_SYNC_LOADING"));
                        settings.saveSyncState(true);
                        Log.e("SyncSingleWorker", "getWellelixListFromServer: ");
                        SyncCallback syncCallback = new SyncCallback(worker, completer, 24);
                        // ConfigTask kind 16 with fetch() gets the list from the server. The
                        // SyncCallback holding the completer finishes the work.
                        new ConfigTask(worker.settings, tokenId, syncCallback, 16).fetch();
                    } else {
                        // Having the backend on but no token refreshes notifications the same way
                        // as the disabled branch, and this is not treated as a failure.
                        for (Ruppu wellelix : (ArrayList<Ruppu>) itemRepo.getActive()) {
                            if (wellelix.isActive()) {
                                NotificationHelper.showNotification(context, wellelix, false);
                                continue;
                            }
                            NotificationHelper.removeNotification(context, wellelix);
                        }
                        completer.a(WorkResult.success());
                    }
                    // One label covers both token paths, so it does not show whether a fetch was
                    // started.
                    result = "Sync single worker called ";
                }
                return result;
            }
            case 25: {
                // Case 25 does not check whether the backend is enabled. Only the token decides
                // between a server sync and a local refresh.
                SyncWorker worker = (SyncWorker) this.target;
                Log.e("SyncWorker", "startWork: ");
                ActionHandler settings = worker.settings;
                String tokenId = settings.getTokenId();
                if (tokenId != null) {
                    Log.e("SyncWorker", "startWork: has token id");
                    // This inner ConfigTask, with kind 23, wraps the worker, token and completer
                    // as the callback. The outer one, with kind 18, runs sync() and reports to it.
                    ConfigTask configTask = new ConfigTask((Object) worker, (Object) tokenId, (Object) completer, 23);
                    new ConfigTask(settings, tokenId, configTask, 18).sync();
                } else {
                    // The local refresh is the same show-or-remove loop as in case 24, and it is
                    // followed by success.
                    for (Ruppu wellelix : (ArrayList<Ruppu>) worker.itemRepo.getActive()) {
                        boolean active = wellelix.isActive();
                        Context context = worker.context;
                        if (active) {
                            NotificationHelper.showNotification(context, wellelix, false);
                            continue;
                        }
                        NotificationHelper.removeNotification(context, wellelix);
                    }
                    completer.a(WorkResult.success());
                }
                // The same text is returned whether the sync started or only a local refresh ran.
                return "Sync worker called ";
            }
            default: {
                // Other kinds upload at most one image file per run: the first item whose image
                // resolves to an existing file and whose Drive file id is empty.
                UploadDriveWorker worker = (UploadDriveWorker) this.target;
                ActionHandler settings = worker.settings;
                if (!settings.isBackendEnabled()) {
                    completer.a(WorkResult.success());
                    message = "No upload to drive needed, user does not use BE";
                } else if (settings.getTokenId() != null) {
                    Context context = worker.context;
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                    // The upload needs a signed-in account. Otherwise the work fails, with the
                    // message still holding its initial text.
                    if (account != null) {
                        DriveHelper driveHelper = new DriveHelper(context, account);
                        // Items are scanned in the order getAll returns them. Items with a null
                        // image are skipped before any file lookup.
                        Iterator iterator = worker.itemRepo.getAll().iterator();
                        Ruppu candidate;
                        // first Ruppu whose file exists locally and is not yet on Drive
                        while (true) {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = (Ruppu) iterator.next();
                            if (candidate.getNotificationImage() == null) {
                                continue;
                            }
                            // The image string is parsed as a Uri and resolved to a File. A null
                            // or missing file moves on to the next item.
                            File file = new ConfigTask(context).getFile(Uri.parse(candidate.getNotificationImage()));
                            // For example, with three items where the first has no image, the
                            // second's file is missing and the third's exists with an empty Drive
                            // id, the third is chosen.
                            if (file != null && file.exists() && candidate.getDriveFileId().isEmpty()) {
                                Log.e("UploadDriveWorker", "startWork: Ruppu candidate is " + candidate.getNotificationId());
                                break;
                            }
                        }
                        if (candidate == null) {
                            Log.e("UploadDriveWorker", "startWork: nothing to upload");
                            completer.a(WorkResult.success());
                            return "Upload to drive, nothing to upload, do nothing";
                        }
                        // The file is resolved again from the same Uri. The L1_2 callback gets the
                        // worker and the completer, so it finishes the work after the upload.
                        driveHelper.uploadFileToDrive(
                                candidate,
                                new ConfigTask(context).getFile(Uri.parse(candidate.getNotificationImage())),
                                new L1_2(worker, completer, 23));
                        return "Upload to drive Operation OK";
                    }
                    // The no-account path logs after completing and returns the initial message
                    // text.
                    completer.a(new FailureResult());
                    Log.e("UploadDriveWorker", "startWork: no account found");
                } else {
                    // A missing token fails here, unlike the retry used by the post, put and
                    // delete jobs.
                    completer.a(new FailureResult());
                    message = "Upload to drive Operation NO TOKEN";
                }
                return message;
            }
        }
    }

    /**
     * Logs the loaded ad with its response info. It then either calls s() on the ad when the
     * activity is gone, or queues the ad in the shared list.
     */
    @Override
    public final void onNativeAdLoaded(fb ad) {
        C8 adImpl = ad.a;
        AdManager adManager = (AdManager) this.target;
        // The log line is started here and finished with the response info once it has been
        // fetched.
        StringBuilder builder = new StringBuilder("loadNative: native loaded = ").append(ad.a()).append(" HASH= ")
                .append(ad.hashCode()).append(" from ");
        ResponseInfo responseInfo = null;
        w0_2 info;
        try {
            // lets the RemoteException catch compile
            if (false) {
                throw (RemoteException) null;
            }
            // f() is read through the ad's inner object. A RemoteException from it leaves info
            // null.
            info = adImpl.f();
        } catch (RemoteException e) {
            Cd.e("", e);
            info = null;
        }
        // ResponseInfo is created only from a non-null info. Otherwise it stays null.
        if (info != null) {
            responseInfo = new ResponseInfo(info);
        }
        // A null response info throws NullPointerException here, before the log line and before
        // the ad is cached or released.
        Objects.requireNonNull(responseInfo);
        Log.e("AdMobHelper", builder.append(responseInfo.toString()).toString());
        // Once the activity is destroyed the ad is not added to the cache, and s() is called on it
        // instead.
        if (adManager.activity.isDestroyed()) {
            Log.e("AdMobHelper", "loadNative: destroyed");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adImpl.s();
            } catch (RemoteException e) {
                Cd.e("", e);
            }
        } else {
            // The list is a static field of WellelixApp, so it is shared with every AdManager
            // instance.
            ArrayList nativeAds = WellelixApp.cachedNativeAds;
            nativeAds.add(ad);
            // Only the first ad to arrive in an empty list goes to storeOrDisplay. Later ads wait
            // in the list until other code takes them.
            if (nativeAds.size() == 1) {
                adManager.storeOrDisplay(ad);
            }
        }
    }

    /**
     * Runs when a deferred component becomes available. Case 12 publishes the native component,
     * and the other kinds register a rollouts subscriber.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 12: {
                // The target is the proxy waiting for the native component. It is filled in with
                // set() once the provider can supply it.
                CrashlyticsNativeComponentDeferredProxy nativeComponent = (CrashlyticsNativeComponentDeferredProxy) this.target;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) provider.get();
                // The component from the provider is stored in
                // nativeComponent.availableNativeComponent. Nothing here reads it back.
                nativeComponent.availableNativeComponent.set(component);
                return;
            }
            default: {
                // The default branch adds the Crashlytics listener to the rollouts handler taken
                // from the default Remote Config instance.
                CrashlyticsRemoteConfigListener subscriber = (CrashlyticsRemoteConfigListener) this.target;
                WellelixDao rollouts = ((RemoteConfigComponent) (FirebaseRemoteConfigInterop) provider.get()).getDefault().rolloutsStateSubscriptionsHandler;
                ((Set) rollouts.third).add(subscriber);
                // The subscriber goes into the third field's set before the cache is read. This
                // keeps it registered for later changes even if the current read has not finished
                // yet.
                Task task = ((ConfigCacheClient) rollouts.first).get();
                // When the cached config loads, the RolloutsSubscriptionListener runs on the
                // executor held in the second field, with the handler, the task and the
                // subscriber.
                task.addOnSuccessListener((Executor) rollouts.second, new RolloutsSubscriptionListener(rollouts, task, subscriber));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
            }
        }
    }

    /**
     * Runs inside the event store's synchronization guard. Cases 4 to 6 work on the SQLite store,
     * and the default schedules uploads.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 4: {
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                // cutoff is the wall clock's time minus the clean-up age. For example, 1,000,000 − 600,000 gives
                // 400,000, which is passed to the CleanUp query.
                long cutoff = store.wallClock.getTime() - store.config.eventCleanUpAge;
                // The CleanUp function runs inside the store's own transaction, and its result is
                // returned as an Integer.
                Integer count = (Integer) store.inTransaction(new SQLiteEventStore.CleanUp(store, cutoff));
                return count;
            }
            case 5: {
                // Here the store is read from the i_3 field of the target, not from the target
                // itself.
                SQLiteEventStore store = (SQLiteEventStore) ((x1.j_2) this.target).i_3;
                store.inTransaction(new SQLiteEventStore.ResetClientMetrics(store));
                return null;
            }
            case 6: {
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                // The mapper gets a new RequestHolder with kind 3 and an empty map, and fills them
                // while reading the dropped-event rows.
                RequestHolder holder = new RequestHolder(3);
                HashMap map = new HashMap<>();
                // The transaction is opened by hand, not through inTransaction. Without
                // setTransactionSuccessful, endTransaction rolls back.
                SQLiteDatabase database = store.getDb();
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    // tryWithCursor applies the mapper to the cursor from the raw query. The
                    // mapper's return value is the ClientMetrics passed back.
                    metrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new SQLiteEventStore.DroppedEventsMapper(store, map, holder));
                    // This is reached only if the mapper returns normally. A throw skips it, and
                    // the finally block ends the transaction without committing.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            default: {
                // The target supplies both the store to query and the scheduler that receives each
                // context.
                WorkInitializer uploader = (WorkInitializer) this.target;
                SQLiteEventStore store = (SQLiteEventStore) uploader.store;
                // Each TransportContext returned by the query is passed to uploader.scheduler with 1 and false, one
                // call per item.
                for (TransportContext context : (Iterable<TransportContext>) store.inTransaction(new M5.f_2(5))) {
                    uploader.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Handles activity results for kind 1. All other kinds handle the map from a
     * multiple-permission request, where each key is a permission and each value shows whether it
     * was granted.
     */
    @Override
    public final void g(Object o) {
        switch (this.kind) {
            case 1: {
                // Kind 1 forwards the activity result to the storage object held by the launcher.
                h1.a_2 launcher = (h1.a_2) this.target;
                ActivityResult result = (ActivityResult) o;
                SimpleStorage storage = launcher.b;
                // A storage that has not been set throws the Kotlin uninitialized-property
                // exception. The throw null after it is never reached, but the compiler needs it.
                if (storage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storage");
                    throw null;
                }
                // The call passes the launcher's c field and the result's q and v fields to d on
                // the storage.
                storage.d(launcher.c, result.q, result.v);
                return;
            }
            default: {
                // The target carries the activity used for the rationale check in its a field, and
                // the callback to notify in its c field.
                m1.a_2 request = (m1.a_2) this.target;
                Map map = (Map) o;
                int size = map.size();
                // The list is sized to the map so there is one report per permission entry, in the
                // map's iteration order.
                ArrayList results = new ArrayList<>(size);
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    boolean blocked = false;
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    boolean granted = (Boolean) entry.getValue();
                    // A denied permission is marked blocked when ActivityCompat.shouldShowRequestPermissionRationale returns false for it.
                    // Granted permissions are never blocked.
                    if (!(Boolean) entry.getValue()) {
                        String permission = (String) entry.getKey();
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(request.a, permission)) {
                            blocked = true;
                        }
                    }
                    // Each report records the permission name, whether it was granted, and the
                    // blocked flag worked out above.
                    results.add(new PermissionReport(key, granted, blocked));
                }
                // The reports whose deniedPermanently is set are gathered in a second pass to
                // decide which outcome follows.
                ArrayList blockedResults = new ArrayList<>();
                Iterator resultIterator = results.iterator();
                while (resultIterator.hasNext()) {
                    Object item = resultIterator.next();
                    if (((PermissionReport) item).deniedPermanently) {
                        blockedResults.add(item);
                    }
                }
                // For example, with CAMERA granted and STORAGE denied but a rationale still
                // allowed, nothing is blocked, so the full result goes to the callback.
                boolean empty = blockedResults.isEmpty();
                h1.i_2 callback = request.c;
                if (empty) {
                    // Only this path hands the report list on. The blocked path below does not
                    // deliver the reports.
                    callback.a(new PermissionResult(results));
                } else {
                    // Any blocked permission shows a dialog with the permission_blocked text on
                    // the helper's activity, instead of returning the reports.
                    SimpleStorageHelper handler = callback.a;
                    FragmentActivity activity = handler.a.b();
                    ct dialog = new ct(activity);
                    AlertParams params = (AlertParams) dialog.w;
                    // The message text is set straight on the dialog's alert params, read from the
                    // dialog's w field.
                    params.f = params.a.getText(it.wellelix.R.string.permission_blocked);
                    dialog.m(new h1.d_2(0));
                    dialog.n(android.R.string.ok, new h1.e_2(activity, 0));
                    dialog.l().show();
                    // The stored listener is told false, then cleared, so it runs at most once
                    // even if another blocked result arrives.
                    Function1 listener = handler.f;
                    if (listener != null) {
                        listener.invoke(Boolean.FALSE);
                    }
                    handler.f = null;
                }
                return;
            }
        }
    }

    /**
     * Continues a finished task. Case 14 reports whether a crash report was enqueued, case 15
     * releases a latch, and other kinds read a registration reply.
     */
    @Override
    public final Object then(Task task) throws IOException {
        switch (this.kind) {
            case 14: {
                // The boolean is boxed as the continuation's result. True means the task
                // succeeded, whether or not the file was deleted.
                boolean enqueued;
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.DEFAULT_LOGGER;
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId);
                    File file = report.reportFile;
                    // The report file is removed only after a successful enqueue. A failed delete
                    // is only logged, and the result stays true.
                    if (file.delete()) {
                        logger.d("Deleted report file: " + file.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    // A failed enqueue keeps the report file and returns false.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            case 15: {
                // The task's outcome is ignored. Counting down the latch releases a thread waiting
                // on it, and null is returned.
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
            default: {
                // task.getResult rethrows the task's failure when it is an IOException. A null bundle
                // means no reply and becomes SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // A present registration_id is returned as is. If it is absent, the value under
                // unregistered is returned in its place.
                String registrationId = bundle.getString("registration_id");
                if (registrationId == null) {
                    registrationId = bundle.getString("unregistered");
                    if (registrationId == null) {
                        String error = bundle.getString("error");
                        // The error value RST maps to INSTANCE_ID_RESET. Any other error text
                        // becomes the exception message unchanged.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // treated like no reply.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return registrationId;
            }
        }
    }

    /**
     * Ignores its argument and returns the task made by k2_2.n from the ConfigContainer held in
     * target.
     */
    @Override
    public final Task then(Object o) {
        ConfigContainer result = (ConfigContainer) this.target;
        return k2_2.n(result);
    }

    /**
     * Pads the archive list by the window insets so its content stays clear of the system bars
     * while the list can still scroll beneath them.
     */
    @Override
    public final F0_2 p(View view, F0_2 insets) {
        D0_2 impl = insets.a;
        // The top, left and right values come from impl.f(7), while the bottom value comes from
        // impl.f(2).
        int top = impl.f(7).b;
        int bottom = impl.f(2).d;
        int left = impl.f(7).a;
        int right = impl.f(7).c;
        ArchivedActivity activity = (ArchivedActivity) this.target;
        // Turning off clip-to-padding lets list items draw into the padded area while scrolling,
        // instead of being cut at the padding edge.
        activity.recyclerView.setClipToPadding(false);
        activity.recyclerView.setPadding(left, top, right, bottom);
        // The same insets object is returned, so views further down still receive the insets.
        return insets;
    }

    /**
     * Throws the given throwable without wrapping it. The unchecked cast to T is erased, which
     * lets a checked exception leave apply even though apply declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
