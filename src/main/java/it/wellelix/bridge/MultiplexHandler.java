/*
 * Routes many unrelated callback interfaces through one class: each instance holds an integer kind
 * and a subject object, and each callback casts subject to the type it needs, so a caller must
 * pair a kind with the matching subject and only invoke callbacks that subject supports. Some
 * constructors build the subject themselves (an error corrector over a Galois field, a listener
 * set, a sized cache, shared preferences or a heap-sized memory cache), while other callers pass
 * one in. The numeric methods form a pipeline: simplify, simplifyWith and combine first let
 * resolveCommon return special operands, then round oversized operands with adjustOperand,
 * delegate to the NumberMath subject on a copied context, and let finalizeResult merge flags and
 * rescale. Dispatcher calls fan out over an array subject; the rest drive activities, insets,
 * crash reporting, remote-config rollouts and analytics breadcrumbs.
 */
package it.wellelix.bridge;

import analytics.AnalyticsEventReceiver;

import breadcrumbs.BreadcrumbSource;

import cache.MemoryCache;

import callback.FileSavedListener;
import callback.ResultCallback;

import codec.ChecksumException;

import kotlin.ResultKt;

import compat.ContextHelper;

import task.ConfigTask;

import app.core.context.ActionHandler;

import coroutines.CancellableContinuation;

import crash.BreadcrumbHandler;
import crash.CrashController;
import crash.CrashCore;
import crash.LogTask;
import crash.TaskUtils;
import crash.UncaughtExceptionTask;

import app.create.BaseCreateActivity;

import data.Event;
import data.Report;

import dispatch.RelativeInsetsListener;

import encoders.JsonEncoderConfig;
import encoders.JsonValueWriter;

import errors.ConfigClientException;

import app.sync.callback.ItemCallback;
import events.UserCallback;

import imaging.ImageDecoder;

import json.JsonArray;
import json.JsonBuilder;
import json.JsonException;

import layout.RelativePadding;

import listeners.Dispatcher;

import model.Ruppu;

import numbers.Frame;
import numbers.MutableInteger;
import numbers.NumberContext;
import numbers.NumberDescriptor;
import numbers.NumberMath;
import numbers.NumberUtils;

import provider.SettingsProvider;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonException;

import remoteconfig.ConfigCacheClient;
import remoteconfig.ConfigContainer;
import remoteconfig.ParameterHandler;

import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutsState;

import settings.Settings;

import snackbar.BottomBar;

import subscription.Subscriber;

import tasks.Completion;
import tasks.RpcResponse;
import tasks.Task;

import util.Logs;

import viewcompat.InsetsCompat;
import viewcompat.LayoutCompat;
import viewcompat.ViewTagStore;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.wellelix.core.connection.dto.User;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateQrActivity;
import it.wellelix.ui.intro.AccountActivity;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Shared implementation of many callbacks; {@code kind} selects the behaviour
 * and {@code subject} holds the object it works on.
 */
public final class MultiplexHandler
        implements Completion,
        RelativeInsetsListener,
        WindowInsetsListener,
        BreadcrumbSource,
        AnalyticsEventReceiver,
        NumberMath,
        FileSavedListener,
        ItemCallback,
        UserCallback,
        ResultCallback,
        Dispatcher {

    /**
     * Picks the branch taken by the switch-based callbacks; each constructor assigns it.
     */
    public int kind;
    /**
     * Its runtime type must match whatever the invoked callback casts it to, or the call fails
     * with ClassCastException; setEventReceiver replaces it after construction.
     */
    public Object subject;

    /**
     * Kind 12 prepares the corrector that decodeInterleaved casts to, and kind 25 the set that
     * removeListener removes from.
     */
    public MultiplexHandler(int kind) {
        this.kind = kind;
        // Kinds not listed here leave subject null.
        if (kind == 12) {
            this.subject = new ActionHandler(16, GaloisField.MAXICODE_FIELD_64);
        } else if (kind == 15) {
            this.subject = null;
        } else if (kind == 25) {
            this.subject = new LinkedHashSet<>();
        }
    }

    public MultiplexHandler(int size, int kind) {
        this.kind = kind;
        // Every kind except 13 gets a ct of the given size; 13 gets a MemoryCache.
        if (kind != 13) {
            // getPattern reads and writes this object under its own lock.
            this.subject = new ct(size, 16);
            return;
        }
        this.subject = new MemoryCache(size);
    }

    /**
     * Used where the subject already exists, such as the activities, the Dispatcher array or the
     * continuation the callbacks cast to.
     */
    public MultiplexHandler(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

    public MultiplexHandler(Context ctx, int kind) throws IOException {
        this.kind = kind;
        if (kind != 13) {
            // Mode 0 opens the preferences privately to this app.
            this.subject = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
            File firstRun = new File(
                    ContextHelper.getNoBackupFilesDir(ctx),
                    "com.google.android.gms.appid-no-backup");
            // the marker lives outside backups, so creating it means the preferences came from a restore
            if (!firstRun.exists()) {
                try {
                    // createNewFile returns false when the file appeared in the meantime, and then
                    // the preferences are left untouched.
                    if (firstRun.createNewFile()) {
                        boolean empty;
                        // Reading and clearing both hold this instance's lock, the same monitor
                        // removeListener synchronizes on.
                        synchronized (this) {
                            empty = ((SharedPreferences) this.subject).getAll().isEmpty();
                        }
                        if (!empty) {
                            Log.i("FirebaseMessaging", "App restored, clearing state");
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            synchronized (this) {
                                ((SharedPreferences) this.subject)
                                        .edit()
                                        .clear()
                                        .commit();
                            }
                        }
                    }
                } catch (IOException e) {
                    // A failure to create the marker is only logged at debug level and the
                    // preferences stay intact; a later construction tries again.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                    }
                }
            }
            return;
        }
        // Kind 13 sizes its cache from the per-app heap class, taking the large-heap class when
        // the application info requests a large heap.
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        int memoryClass = (appInfo.flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                ? am.getLargeMemoryClass()
                : am.getMemoryClass();
        // a seventh of the memory class, in bytes
        int maxBytes = (int) ((memoryClass * 1024L * 1024L) / 7L);
        // For a 256 MB class: 256 * 1048576 / 7 = 38347922 bytes; multiplying in long keeps
        // classes of 2048 MB or more from overflowing int before the division.
        this.subject = new MemoryCache(maxBytes);
    }

    /**
     * Each bundle value is put under its key in an inner object, and the result carries name and
     * parameters entries; name share with a bundle holding item = x gives name share and
     * parameters {item: x}. A JsonException from put reaches the caller.
     */
    public static String buildEventPayload(Bundle parameters, String name) throws JsonException {
        JsonBuilder jsonParameters = new JsonBuilder();
        for (String key : parameters.keySet()) {
            jsonParameters.put(parameters.get(key), key);
        }

        JsonBuilder outer = new JsonBuilder();
        outer.put(name, "name");
        outer.put(jsonParameters, "parameters");
        return outer.toString();
    }

    /**
     * subject must be a Set, as the kind 25 constructor builds.
     */
    public synchronized void removeListener(Subscriber subscriber) {
        ((Set) this.subject).remove(subscriber);
    }

    /**
     * Corrects a block of codewords in place; {@code parity} 0 takes every codeword,
     * 1 and 2 take only the even or odd positions.
     */
    public void decodeInterleaved(final byte[] bytes, final int offset, final int dataCount, final int ecCount, final int parity) throws ChecksumException {
        // Example: dataCount 10, ecCount 6, parity 1 gives total 16, an 8-slot array filled from
        // even positions 0, 2, ..., 14, and 3 error-correction codewords handed to the corrector.
        final int total = dataCount + ecCount;
        final int[] codewords = new int[total / ((parity == 0) ? 1 : 2)];
        for (int i = 0; i < total; ++i) {
            if (parity == 0 || i % 2 == parity - 1) {
                // Dividing by 2 packs the chosen positions densely; & 0xFF turns the signed byte
                // into 0..255.
                codewords[i / ((parity == 0) ? 1 : 2)] = (bytes[i + offset] & 0xFF);
            }
        }
        // The corrector rewrites codewords in place; a block it cannot correct surfaces as
        // ChecksumException.
        try {
            ((ActionHandler) subject).correctErrors(codewords, ecCount / ((parity == 0) ? 1 : 2));
        }
        catch (final ReedSolomonException e) {
            throw ChecksumException.getInstance();
        }
        // Only data positions are copied back; the error-correction bytes in the buffer keep their
        // received values.
        for (int j = 0; j < dataCount; ++j) {
            if (parity == 0 || j % 2 == parity - 1) {
                bytes[j + offset] = (byte) codewords[j / ((parity == 0) ? 1 : 2)];
            }
        }
    }

    /**
     * StringWriter itself throws no IOException, so one can come only from the encoders; text
     * written before it is still returned.
     */
    public String serializeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException unused) {}
        return stringWriter.toString();
    }

    public void writeJson(Object obj, Writer writer) throws IOException {
        // Each call builds a new value writer from the encoder tables in the config subject; the
        // value is closed and its inner writer flushed so all output reaches writer before
        // returning.
        JsonEncoderConfig config = (JsonEncoderConfig) subject;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        valueWriter.add(obj);
        valueWriter.close();
        valueWriter.jsonWriter.flush();
    }

    /**
     * Builds one rollout assignment per metadata entry, all sharing the container's template
     * version.
     */
    public RolloutsState parseRolloutsState(ConfigContainer container) throws ConfigClientException {
        JsonArray rollouts = container.rolloutsMetadata;
        long templateVersion = container.templateVersion;
        HashSet hashSet = new HashSet();
        for (int i = 0; i < rollouts.values.size(); i++) {
            try {
                JsonBuilder rollout = rollouts.getObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JsonArray keys = rollout.getArray("affectedParameterKeys");
                // Only the first affected key is used; the warning records the extra keys.
                if (keys.values.size() > 1) {
                    Log.w("FirebaseRemoteConfig", "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: " + rolloutId + ", affectedParameterKeys: " + keys);
                }
                String parameterKey = keys.getString(0);
                ParameterHandler handler = (ParameterHandler) subject;
                ConfigCacheClient activated = handler.activatedCache;
                // Lookup goes activated cache first, then defaults; listeners are notified only
                // when the activated cache holds the key.
                String value = ParameterHandler.getStringFromCache(activated, parameterKey);
                if (value != null) {
                    handler.notifyListeners(ParameterHandler.getConfigsFromCache(activated), parameterKey);
                } else {
                    value = ParameterHandler.getStringFromCache(handler.defaultsCache, parameterKey);
                    if (value == null) {
                        ParameterHandler.logMissingParameter(parameterKey, "String");
                        // A key found in neither cache is logged as missing and recorded with an
                        // empty string as its value.
                        value = "";
                    }
                }
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                builder.rolloutId = rolloutId;
                builder.variantId = rollout.getString("variantId");

                // A null key aborts the parse with NullPointerException, which the JsonException
                // handler below does not catch.
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = value;
                builder.templateVersion = templateVersion;
                builder.setFields |= 1;
                hashSet.add(builder.build());
            } catch (JsonException e) {
                // Any malformed entry aborts the whole parse, so no partial state is returned.
                throw new ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsState(hashSet);
    }

    public Pattern getPattern(String regex) {
        ct cache = (ct) subject;
        Pattern compiled;
        // The cache lock is held only around the get and the put, so Pattern.compile runs without
        // it.
        synchronized (cache) {
            compiled = (Pattern) ((LinkedHashMap) cache.w).get(regex);
        }
        // A miss compiles and stores the pattern; later calls with the same regex reuse the
        // compiled one.
        if (compiled == null) {
            compiled = Pattern.compile(regex);
            ct sameCache = (ct) subject;
            synchronized (sameCache) {
                ((LinkedHashMap) sameCache.w).put(regex, compiled);
            }
        }
        return compiled;
    }

    public void hideKeyboard() {
        // Kind 17 leaves the screen as it is. Any other kind hides the soft keyboard for
        // the focused view, clears focus and navigates back.
        switch (this.kind) {
            case 17:
                break;
            default:
                // subject must be a BaseCreateActivity here; the keyboard is hidden only when a
                // view has focus, but navigateBack runs either way.
                View currentFocus = ((BaseCreateActivity) subject).getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) ((BaseCreateActivity) subject).getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                }
                ((BaseCreateActivity) subject).navigateBack();
                break;
        }
    }

    public void onUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        // Holding the controller lock across submit and await makes uncaught exceptions from
        // different threads run one after another, and the crashing thread blocks until the await
        // returns or throws.
        CrashController controller = (CrashController) subject;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submitTask(
                    new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settingsProvider));
            try {
                TaskUtils.await(task);
            } catch (TimeoutException unused) {
                // Any exception from awaiting is logged, not rethrown, so this method returns
                // normally.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Unary path: special operands return through resolveCommon; otherwise the operand is rounded
     * into a context copy, the subject simplifies it, and finalizeResult folds the copy's flags
     * back into ctx without rescaling.
     */
    @Override
    public Object simplify(Object obj, NumberContext ctx) {
        Object resolved = resolveCommon(obj, obj, ctx);

        if (resolved != null) {
            return resolved;
        }

        // Working on a copy keeps flags raised inside the delegate apart until finalizeResult
        // merges them; a null ctx stays null.
        NumberContext inner = ctx == null ? ctx : ctx.copy();
        return finalizeResult(
                ((NumberMath) subject).simplify(
                        adjustOperand(obj, inner),
                        inner
                ),
                ctx,
                inner,
                false
        );
    }

    @Override
    public void dispatchRecord(Report report) {
        // subject must be a Dispatcher[]; receivers run in array order and an exception stops the
        // remaining ones.
        for (Dispatcher dispatcher : (Dispatcher[]) subject) {
            dispatcher.dispatchRecord(report);
        }
    }

    @Override
    public void dispatchSettings(Settings settings) {
        // Same fan-out as dispatchRecord.
        for (Dispatcher dispatcher : (Dispatcher[]) subject) {
            dispatcher.dispatchSettings(settings);
        }
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Comparison is left entirely to the subject.
        return ((NumberMath) subject).compare(obj, obj2);
    }

    @Override
    public void dispatchCallback(ConfigTask task) {
        // Same fan-out as dispatchRecord.
        for (Dispatcher dispatcher : (Dispatcher[]) subject) {
            dispatcher.dispatchCallback(task);
        }
    }

    @Override
    public void onComplete(RpcResponse task) {
        // Kinds 0 and 1 only log the token; any other resumes the continuation held in
        // subject.
        switch (this.kind) {
            // Kinds 0 and 1 differ only in their log tag.
            case 0:
                if (!task.isSuccessful()) {
                    Log.e("WellelixApp", "Fetching FCM registration token failed", task.getException());
                } else {
                    Logs.log("messaging token is ", (String) task.getResult(), "WellelixApp");
                }
                break;
            case 1:
                if (!task.isSuccessful()) {
                    Log.e("MyFirebaseMessagingServ", "Fetching FCM registration token failed", task.getException());
                } else {
                    Logs.log("messaging token is ", (String) task.getResult(), "MyFirebaseMessagingServ");
                }
                break;
            default:
                // A failure wins over cancellation and cancellation over a result; reading
                // canceled needs the response to be a Task.
                Exception exception = task.getException();
                if (exception != null) {
                    ((CancellableContinuation) this.subject).resumeWith(ResultKt.createFailure(exception));
                } else if (((Task) task).canceled) {
                    ((CancellableContinuation) this.subject).cancel(null);
                } else {
                    ((CancellableContinuation) this.subject).resumeWith(task.getResult());
                }
                break;
        }
    }

    @Override
    public void onFileSaved(String fileName, Uri fileUri, File file) {
        Log.e("QrActivity", "file uri: " + fileUri);
        // subject must be a CreateQrActivity; the new item takes the typed text, the file URI as
        // text and the converted bitmap, then save persists it.
        CreateQrActivity createQrActivity = (CreateQrActivity) this.subject;
        createQrActivity.qrItem = new Ruppu(
                createQrActivity.inputEditText.getText().toString(),
                fileUri.toString(),
                ImageDecoder.convert(((CreateQrActivity) this.subject).qrBitmap)
        );
        ((CreateQrActivity) this.subject).qrItem.setType(7);
        ((CreateQrActivity) this.subject).save();
    }

    @Override
    public void logBreadcrumb(Bundle parameters, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler) subject;
        // Events arriving before setEventReceiver stores a handler are dropped.
        if (handler == null) { return; }
        try {
            String breadcrumb = "$A$:" + buildEventPayload(parameters, name);
            CrashCore core = handler.core;
            // The timestamp counts from the crash core's start time, not from the epoch.
            long timestamp = System.currentTimeMillis() - core.startTime;
            CrashController controller = core.controller;
            LogTask task = new LogTask(controller, timestamp, breadcrumb);
            // Writing is queued on the controller's worker, so this returns before the breadcrumb
            // is stored.
            controller.worker.submit(task);
        } catch (JsonException ignored) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    @Override
    public void onUser(User user) {
        String author = user.getId();
        Logs.log("onUserGot: author = ", author, "AccountActivity");
        ((AccountActivity) this.subject).lastSyncTime = user.getLastSync();
        Logs.log("onUserGot: last sync = ", DateFormat.getDateTimeInstance().format(new Date(user.getLastSync())),
                "AccountActivity");
        AccountActivity accountActivity = (AccountActivity) this.subject;
        long lastSync = user.getLastSync();
        // A last-sync time of 0 is treated as a first sign-in and logged as a sign_up analytics
        // event with method google_oauth.
        if (lastSync == 0) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(accountActivity);
            Bundle bundle = new Bundle();
            bundle.putString("method", "google_oauth");
            g0_2 analytics = firebaseAnalytics.a;
            analytics.f(new r0_2(analytics, (String) null, "sign_up", bundle, false));
            Log.e("AccountActivity", "logSignUp: ");
        }
        ((AccountActivity) this.subject).preferencesHelper.saveAuthor(author);
        // The author id is saved before the drive backup check runs.
        AccountActivity.checkDriveBackup((AccountActivity) this.subject);
    }

    @Override
    public void setEventReceiver(BreadcrumbHandler eventReceiver) {
        // Replaces subject, so later logBreadcrumb calls forward to this handler.
        this.subject = eventReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void dispatchEvent(Event event) {
        for (Dispatcher dispatcher : (Dispatcher[]) subject) {
            dispatcher.dispatchEvent(event);
        }
    }

    @Override
    public void onError() {
        // A user-fetch error still starts sync and opens the wall.
        AccountActivity accountActivity = (AccountActivity) this.subject;
        accountActivity.startSyncAndOpenWall();
    }

    @Override
    public void onItem(Ruppu qRCode) {}

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding padding) {
        // Each edge uses the rail's own top or bottom setting when set, otherwise the view's
        // fitsSystemWindows.
        NavigationRailView railView = (NavigationRailView) subject;
        Boolean applyTop = railView.paddingTopSystemWindowInsets;
        boolean top = applyTop != null ? applyTop : ViewTagStore.getFitsSystemWindows(railView);
        InsetsCompat impl = windowInsetsCompat.impl;
        // 7 selects the system bar insets
        if (top) {
            padding.top += impl.getInsets(7).top;
        }
        NavigationRailView railView2 = (NavigationRailView) subject;
        Boolean applyBottom = railView2.paddingBottomSystemWindowInsets;
        boolean bottom = applyBottom != null ? applyBottom : ViewTagStore.getFitsSystemWindows(railView2);
        if (bottom) {
            padding.bottom += impl.getInsets(7).bottom;
        }
        // Layout direction 1 is right-to-left, so the start edge takes the right inset; with left
        // 0 and right 48 in RTL, start grows by 48.
        int i = LayoutCompat.getLayoutDirection(view) == 1 ? 1 : 0;
        int left = windowInsetsCompat.getSystemWindowInsetLeft();
        int right = windowInsetsCompat.getSystemWindowInsetRight();
        padding.start += i != 0 ? right : left;
        // Insets add to the padding values the caller passed in; end is written back unchanged.
        LayoutCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return windowInsetsCompat;
    }

    /**
     * subject must be a BottomBar; all three insets are stored before updateMargins runs so it
     * sees the new values, and the insets pass on unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ((BottomBar) subject).extraBottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        ((BottomBar) subject).extraLeftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        ((BottomBar) subject).extraRightInset = windowInsetsCompat.getSystemWindowInsetRight();
        ((BottomBar) subject).updateMargins();
        return windowInsetsCompat;
    }

    @Override
    public NumberDescriptor getDescriptor() {
        // The descriptor comes from the subject, and every helper below reads flags and parts
        // through it.
        return ((NumberMath) subject).getDescriptor();
    }

    /**
     * Same flow as simplify, delegating to the subject's simplifyWith.
     */
    @Override
    public Object simplifyWith(Object obj, NumberContext ctx) {
        Object resolved = resolveCommon(obj, obj, ctx);
        if (resolved != null) return resolved;
        NumberContext inner = ctx == null ? ctx : ctx.copy();
        return finalizeResult(
                ((NumberMath) subject).simplifyWith(
                        adjustOperand(obj, inner),
                        inner
                ),
                ctx,
                inner,
                false
        );
    }

    @Override
    public void onItemError(String error) {}

    @Override
    public void onFailure(String error) {
        // Only kind 18 reacts to a failure.
        switch (this.kind) {
            case 18:
                Logs.log("onError: ", error, "CreateActivityImpl");
                ((BaseCreateActivity) this.subject).navigateBack();
                break;
        }
    }

    @Override
    public void onComplete() {}

    @Override
    public void onResult(Object result) {
        // Kinds 17 and 18 both go through hideKeyboard. Any other kind needs a
        // CreateAppListActivity subject and a List result.
        switch (this.kind) {
            case 17:
                hideKeyboard();
                break;
            case 18:
                hideKeyboard();
                break;
            // A result that is not a List fails on the cast.
            default:
                ((CreateAppListActivity) this.subject).suggestionAdapter.submitList((List) result);
                break;
        }
    }

    /**
     * Binary path: resolveCommon may return either operand, both operands are rounded into one
     * context copy, and finalizeResult is asked to rescale the result's exponent.
     */
    @Override
    public Object combine(Object obj, Object obj2, NumberContext ctx) {
        Object resolved = resolveCommon(obj, obj2, ctx);
        if (resolved != null) return resolved;

        NumberContext inner = ctx == null ? ctx : ctx.copy();
        return finalizeResult(
                ((NumberMath) subject).combine(
                        adjustOperand(obj, inner),
                        adjustOperand(obj2, inner),
                        inner
                ),
                ctx,
                inner,
                true
        );
    }

    // Operand flag 8 also raises context flag 64; operands with flag 8 or 4 are returned as the result.
    public Object resolveCommon(Object a, Object b, NumberContext ctx) {
        // Priority is a's flag 8, then b's flag 8, then a's flag 4, then b's flag 4; a null return
        // tells the caller to compute normally.
        int jA = getDescriptor().getFlags(a);
        int jB = getDescriptor().getFlags(b);

        // Context flag 64 is raised only when ctx records flags.
        if ((jA & 8) != 0) {
            if (ctx != null && ctx.hasFlags) {
                ctx.setFlags(ctx.flags | 64);
            }
            return resolveOperand(a, ctx);
        }
        if ((jB & 8) != 0) {
            if (ctx != null && ctx.hasFlags) {
                ctx.setFlags(ctx.flags | 64);
            }
            return resolveOperand(b, ctx);
        }
        if ((jA & 4) != 0) {
            return resolveOperand(a, ctx);
        }
        if ((jB & 4) != 0) {
            return resolveOperand(b, ctx);
        }
        return null;
    }

    // Merges the flags of the inner context into the caller's and brings the exponent back into range.
    public Object finalizeResult(Object value, NumberContext callerBounds, NumberContext childBounds, boolean returnValue) {
        // j holds the result's own flags and is reused for every value rebuilt below.
        int j = getDescriptor().getFlags(value);

        // Merging needs both contexts and a caller that records flags; unless the inner context
        // clamps normal exponents, its 0x20 bit is dropped first.
        if (callerBounds != null && childBounds != null && callerBounds.hasFlags) {
            if (!childBounds.isClampNormalExponents()) {
                childBounds.setFlags(childBounds.flags & ~0x20);
            }
            callerBounds.setFlags(callerBounds.flags | childBounds.flags);
            // Inner flag 4 sets the caller's low four bits.
            if ((childBounds.flags & 4) != 0) {
                callerBounds.setFlags(callerBounds.flags | 0xF);
            }
        }

        // Results with bit 2, 4 or 8 set skip rescaling; when the caller's flags are 0 they are
        // replaced by a value with zero mantissa, zero exponent and flag 4.
        if ((j & 0xE) != 0) {
            if (callerBounds.flags == 0) {
                if (callerBounds.hasFlags) {
                    callerBounds.setFlags(callerBounds.flags | 64);
                }
                value = getDescriptor().createNew(
                        Frame.valueOf(0),
                        Frame.valueOf(0),
                        4
                );
            }
            return value;
        }

        // Rescaling works on the absolute mantissa; the flags in j carry over to any rebuilt
        // value.
        Frame extended = getDescriptor().getMantissa(value).abs();

        // A zero mantissa is normalised through the subject's simplifyWith on the descriptor's
        // zero.
        if (extended.isZero()) {
            return ((NumberMath) subject).simplifyWith(getDescriptor().zero(), callerBounds);
        }

        Frame coef = getDescriptor().getExponent(value);
        int coefN = coef.signum();

        // Positive exponent: with no precision limit it is folded into the mantissa, so mantissa
        // 12 with exponent 3 in radix 10 becomes 12000 with exponent 0.
        if (coefN > 0) {
            MutableInteger newExponent = MutableInteger.fromInteger(coef);
            if (callerBounds == null || !callerBounds.hasMaxPrecision()) {
                Frame newNumerator = getDescriptor().multiplyByRadixPower(extended, newExponent);
                return getDescriptor().createNew(newNumerator, Frame.valueOf(0), j);
            }
            // Inside an exponent range, an exponent above eMax, or (with nonzero precision) below
            // eMin after adding precision - 1 when adjustExponent is set, leaves the value
            // unchanged.
            if (callerBounds.hasExponentRange && (callerBounds.precision.isZero()
                    ? coef.compareTo(callerBounds.getEMax()) > 0
                    : (callerBounds.adjustExponent ? coef.add(callerBounds.precision).subtract(Frame.valueOf(1)) : coef)
                            .compareTo(callerBounds.getEMin()) < 0 || coef.compareTo(callerBounds.getEMax()) > 0)) {
                return value;
            }
            // Room is precision minus the mantissa's digit count; with precision 5 and mantissa 12
            // that is 3, so exponent 3 folds fully while exponent 4 does not.
            MutableInteger expBase = MutableInteger.fromInteger(callerBounds.precision);
            expBase.subtract(getDescriptor().createShiftAccumulator(extended).getDigitLength());
            if (expBase.signum() > 0 && expBase.compareTo(newExponent) >= 0) {
                Frame newNumerator = getDescriptor().multiplyByRadixPower(extended, newExponent);
                return getDescriptor().createNew(newNumerator, Frame.valueOf(0), j);
            }
            // Otherwise, and only for combine, mantissa and exponent are rescaled together in the
            // descriptor's radix.
            if (returnValue) {
                Frame newNumerator = NumberUtils.rescale(extended, newExponent, getDescriptor().getRadix(), null, null, null);
                value = getDescriptor().createNew(newNumerator, newExponent.toInteger(), j);
            }
        } else if (returnValue && coefN < 0) {
            // A negative exponent is rescaled only for combine, with a zero counter passed as the
            // last argument.
            MutableInteger newExponent = MutableInteger.fromInteger(coef);
            Frame newNumerator = NumberUtils.rescale(extended, newExponent, getDescriptor().getRadix(), null, null, new MutableInteger(0));
            value = getDescriptor().createNew(newNumerator, newExponent.toInteger(), j);
        }

        return value;
    }

    // Builds the flag-4 result for an operand, cutting its mantissa down to the context precision.
    public Object resolveOperand(Object value, NumberContext ctx) {
        // applied records whether the mantissa was cut.
        boolean applied = false;
        Frame extended = getDescriptor().getMantissa(value).abs();

        if (!extended.isZero() && ctx != null && ctx.hasMaxPrecision()) {
            // The boundary is radix to the power precision; in radix 10 with precision 3 it is
            // 1000, so mantissa 12345 becomes 345.
            Frame boundary = getDescriptor().multiplyByRadixPower(Frame.valueOf(1), MutableInteger.fromInteger(ctx.precision));
            if (extended.compareTo(boundary) >= 0) {
                extended = extended.remainder(boundary);
                applied = true;
            }
        }

        int flags = getDescriptor().getFlags(value);
        // An operand already flagged 4 and not cut is returned as it is.
        if (!applied && (flags & 4) != 0) {
            return value;
        }

        // The rebuilt value keeps only bit 1 of the old flags, adds 4 and gets exponent 0.
        int adjustedFlags = (flags & 1) | 4;
        return getDescriptor().createNew(extended, Frame.valueOf(0), adjustedFlags);
    }

    // Rounds an operand that has more digits than the context precision before the operation runs.
    public Object adjustOperand(Object value, NumberContext ctx) {
        // Without a precision limit nothing needs rounding.
        if (ctx == null || !ctx.hasMaxPrecision()) {
            return value;
        }

        int flags = getDescriptor().getFlags(value);
        // Operands with bit 2, 4 or 8 set are not rounded.
        if ((flags & 14) != 0) {
            return value;
        }

        MutableInteger lhs = MutableInteger.fromInteger(ctx.precision);
        Frame ext = getDescriptor().getMantissa(value).abs();
        MutableInteger rhs = getDescriptor().createShiftAccumulator(ext).getDigitLength();

        // Rounding runs on a scratch copy with blank flags, recording on and traps off, so it
        // cannot trap and its flags can be read afterwards.
        NumberContext tmp = ctx.copy().withBlankFlags();
        tmp.hasFlags = true;
        tmp.traps = 0;

        // A mantissa whose digit count fits, such as 5 digits under precision 5, is returned
        // unrounded.
        if (rhs.compareTo(lhs) <= 0) {
            return value;
        }

        // A 7-digit mantissa under precision 5 is rounded here by the subject.
        value = ((NumberMath) subject).simplifyWith(value, tmp);

        // Scratch flags are mapped onto ctx: bit 1 raises 259, bit 2 raises 2.
        if ((tmp.flags & 1) != 0 && ctx.hasFlags) {
            ctx.setFlags(ctx.flags | 259);
        }
        if ((tmp.flags & 2) != 0 && ctx.hasFlags) {
            ctx.setFlags(ctx.flags | 2);
        }

        // Scratch flag 16 sets ctx 256 even when ctx does not record flags, then the rounding mode
        // and the operand's bit 1 choose between the largest finite value and a flag-2 result.
        if ((tmp.flags & 16) != 0) {
            boolean appliedLeft = (flags & 1) != 0;
            ctx.setFlags(ctx.flags | 256);
            int k = ctx.rounding;
            if (ctx.hasFlags) {
                ctx.setFlags(ctx.flags | 19);
            }

            // For radix 10, precision 3 and eMax 99 this gives mantissa 999 with exponent 99 + 1 -
            // 3 = 97.
            if (ctx.hasMaxPrecision() && ctx.hasExponentRange && (k == 3 || k == 10 || k == 11 || k == 9 ||
                    (k == 7 && appliedLeft) ||
                    (k == 8 && !appliedLeft))) {
                Frame.valueOf(0);
                lhs = MutableInteger.fromInteger(ctx.precision);
                Frame minus = getDescriptor().multiplyByRadixPower(Frame.valueOf(1), lhs).subtract(Frame.valueOf(1));
                MutableInteger bound = MutableInteger.fromInteger(ctx.getEMax());
                bound.increment();
                bound.subtract(lhs);
                value = getDescriptor().createNew(minus, bound.toInteger(), appliedLeft ? 1 : 0);
            } else {
                // Other rounding modes give zero mantissa and exponent with flag 2 plus the
                // operand's bit 1.
                value = getDescriptor().createNew(Frame.valueOf(0), Frame.valueOf(0), (appliedLeft ? 1 : 0) | 2);
            }
        }
        return value;
    }
}
