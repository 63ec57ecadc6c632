/*
 * A single Runnable holding a type code, a target and a payload; when run, it switches on the type
 * to perform one of many unrelated callbacks. These include finishing serial-executor tasks,
 * notifying table observers, forwarding futures and constraint state for background work, and
 * delivering tokens and billing prices. Others update a date field's error, move maps, build a QR
 * preview, or open a create screen from a main-screen button. Target and payload are cast inside
 * each case, so the pair given to the constructor must match what the chosen case expects, or run
 * throws ClassCastException. The object holds no other state; any locking happens on the target's
 * own monitors.
 */
package app.tasks;

import androidx.core.app.ActivityOptionsCompat;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Xe;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import app.core.context.ActionHandler;
import app.clipboard.TaskDispatcher;
import app.core.result.ResultSink;
import app.core.task.TaskResultSink;
import app.core.task.ThreadConfig;
import app.metrics.EventSender;
import app.metrics.priority.Priority;
import app.metrics.transport.TransportContext;
import app.metrics.transport.TransportImpl;
import app.metrics.transport.TransportRuntime;
import app.net.TaskListener;
import app.messaging.TokenProvider;
import billing.BillingState;
import app.billing.ProductPrice;
import app.billing.tracker.PriceTrackerOne;
import app.billing.tracker.PriceTrackerSub;
import app.map.tile.TypefaceReceiver;
import app.map.overlay.OverlayItem;
import app.map.view.MapOverlayController;
import app.data.tracker.InvalidationTracker;
import app.data.tracker.ObserverKey;
import app.data.tracker.ObserverWrapper;
import app.data.tracker.TableObserverOwner;
import app.util.ItemUtils;
import app.util.collect.SafeIterator;
import app.util.future.FutureSetter;
import app.util.future.FutureValue;
import app.util.holder.ListHolder;
import app.util.holder.SingleProvider;
import app.work.async.ObservableFuture;
import app.work.controllers.ConstraintController;
import app.work.foreground.ForegroundInfoTask;
import app.work.future.FutureCancellation;
import app.work.future.SettableResult;
import app.work.result.RetryResult;
import app.work.trackers.ConstraintTracker;
import app.work.wrapper.WorkerWrapper;
import app.codec.base45.Base45Codec;
import app.codec.cbor.CborException;
import app.codec.cbor.CborObject;
import app.codec.cose.CoseException;
import app.codec.cose.CoseParser;
import app.codec.json.JsonNode;
import app.codec.json.JsonNodeException;
import app.codec.qr.QrEncodeException;
import app.codec.qr.QrPayload;
import app.codec.writer.QrWriter;
import permission.PermissionHelper;
import compat.ColorResolver;
import util.ColorUtils;
import billing.ActivityBase;
import app.ui.notification.NotificationCallback;
import app.notification.LocationCallbackWrapper;

import imaging.binarize.BitMatrix;
import it.wellelix.R;

import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.create.CreateContactActivity;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.create.CreateLinkActivity;
import it.wellelix.ui.create.CreateListActivity;
import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.create.CreateNoteActivity;
import it.wellelix.ui.create.CreateQrActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). A value with no case of its own, such as 12 or 16, falls into the
     * default main-screen click handler.
     */
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * Shortcut for type 3: the command runs first, then the executor's onTaskFinished is called.
     */
    public DispatchRunnable(SerialExecutor serialExecutor, Runnable command) {
        this.type = 3;
        this.payload = command;
        this.target = serialExecutor;
    }

    /**
     * General form: target and data are stored untyped and cast only when run() reaches the
     * matching case.
     */
    public DispatchRunnable(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.payload = data;
    }

    @Override
    public final void run() {
        Runnable actualRunnable;
        switch (this.type) {
            // Runs the wrapped task, and the finally block calls onTaskFinished even when the task
            // throws. The exception still propagates after that callback.
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                actualRunnable = (Runnable) this.payload;
                // getClass() throws NullPointerException here if the executor is null, before the
                // task is started.
                serialExecutor.getClass();
                try {
                    actualRunnable.run();
                    return;
                } finally {
                    serialExecutor.onTaskFinished();
                }
            case 1:
                ((TypefaceReceiver) this.target).onTypefaceLoaded((Typeface) this.payload);
                return;
            case 2:
                // Notifies each non-remote observer with a copy of the table names, so later
                // writes to the caller's array do not reach observers.
                TableObserverOwner tableObserverOwner = (TableObserverOwner) this.target;
                String[] tables = (String[]) this.payload;
                ItemUtils.checkParameter(tableObserverOwner, "this$0");
                ItemUtils.checkParameter(tables, "$tables");
                InvalidationTracker invalidationTracker = tableObserverOwner.tracker;
                String[] copyOf = Arrays.copyOf(tables, tables.length);
                invalidationTracker.getClass();
                ItemUtils.checkParameter(copyOf, "tables");
                // Holds the observer collection's monitor for the whole walk; the return inside
                // the loop releases it when the iterator runs out.
                synchronized (invalidationTracker.observers) {
                    Iterator iterator = invalidationTracker.observers.iterator();
                    while (true) {
                        SafeIterator safeIterator = (SafeIterator) iterator;
                        if (!safeIterator.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) safeIterator.next();
                        ItemUtils.checkExpression(entry, "(observer, wrapper)");
                        ObserverKey observerKey = (ObserverKey) entry.getKey();
                        ObserverWrapper observerWrapper = (ObserverWrapper) entry.getValue();
                        if (!observerKey.isRemote()) {
                            observerWrapper.notifyTables(copyOf);
                        }
                    }
                }
            // Same run-then-finish behaviour as case 0, but ItemUtils.checkParameter is applied to
            // both objects before the command runs.
            case 3:
                Runnable command = (Runnable) this.payload;
                SerialExecutor executor = (SerialExecutor) this.target;
                ItemUtils.checkParameter(command, "$command");
                ItemUtils.checkParameter(executor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    executor.onTaskFinished();
                }
            // Propagates cancellation. If the wrapper's result future already holds a
            // FutureCancellation, the inner future is cancelled with interruption allowed;
            // otherwise nothing happens.
            case 4:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                Future innerFuture = (ObservableFuture) this.payload;
                if (workerWrapper.resultFuture.value instanceof FutureCancellation) {
                    innerFuture.cancel(true);
                }
                return;
            // Copies the tracker's current state into each controller, then calls updateCallback
            // with it, so every controller in the list receives the same value.
            case 5:
                List<ConstraintController> list = (List) this.target;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.payload;
                ItemUtils.checkParameter(list, "$listenersList");
                ItemUtils.checkParameter(constraintTracker, "this$0");
                for (ConstraintController controller : list) {
                    controller.currentValue = constraintTracker.currentState;
                    controller.updateCallback(controller.callback, controller.currentValue);
                }
                return;
            // Unless the task's future holds a cancellation, the settable result is chained to the
            // worker's getForegroundInfoAsync future; otherwise the result itself is cancelled.
            case 6:
                ForegroundInfoTask foregroundTask = (ForegroundInfoTask) this.target;
                SettableResult settableResult = (SettableResult) this.payload;
                if (!(foregroundTask.future.value instanceof FutureCancellation)) {
                    settableResult.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                }
                settableResult.cancel(true);
                return;
            case 7:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ObservableFuture trackedFuture = (ObservableFuture) this.payload;
                ItemUtils.checkParameter(constraintTrackingWorker, "this$0");
                ItemUtils.checkParameter(trackedFuture, "$innerFuture");
                // Inside the worker's z monitor, flag A decides between setting a RetryResult on B
                // and chaining B to the tracked future.
                synchronized (constraintTrackingWorker.z) {
                    if (constraintTrackingWorker.A) {
                        SettableResult other = constraintTrackingWorker.B;
                        ItemUtils.checkExpression(other, "future");
                        other.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.B.setFuture(trackedFuture);
                    }
                    return;
                }
            // Reports the job as finished, passing false as the reschedule flag.
            case 8:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 9:
                // Builds a three-line error: the invalid-date text, the expected format, and an
                // example formatted from D_2.d()'s time.
                com.google.android.material.datepicker.A_2 watcher = (com.google.android.material.datepicker.A_2) this.target;
                String invalidText = (String) this.payload;
                TextInputLayout textInputLayout = watcher.q;
                Context context2 = textInputLayout.getContext();
                String string = context2.getString(R.string.date_invalid);
                // Spaces are replaced by (char) 160, the no-break space, so the format and example
                // do not wrap mid-value.
                String formatted = String.format(context2.getString(R.string.date_use_format), invalidText.replace(' ', (char) 160));
                long timeInMillis = com.google.android.material.datepicker.D_2.d().getTimeInMillis();
                textInputLayout.setError(string + "\n" + formatted + '\n' + String.format(context2.getString(R.string.date_example), watcher.v.format(new Date(timeInMillis)).replace(' ', (char) 160)));
                CharSequence error = watcher.B.getError();
                watcher.C.q = error;
                watcher.A.a();
                return;
            // The delegate can be installed only once; a second call finds it already set and
            // throws IllegalStateException.
            case 10:
                SingleProvider singleProvider = (SingleProvider) this.target;
                FutureValue futureValue = (FutureValue) this.payload;
                if (singleProvider.delegate != SingleProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                FutureSetter futureSetter;
                // The pending handler is swapped out and the delegate set under the provider's
                // lock. The handler is then invoked outside the lock with the new value.
                synchronized (singleProvider) {
                    futureSetter = singleProvider.pendingHandler;
                    singleProvider.pendingHandler = null;
                    singleProvider.delegate = futureValue;
                }
                futureSetter.handle(futureValue);
                return;
            // Before values exist, the provider is queued in pendingProviders. Once values is
            // non-null, the provider is resolved immediately with get() and its result added. Both
            // paths run under the holder's lock.
            case 11:
                ListHolder listHolder = (ListHolder) this.target;
                FutureValue futureValue2 = (FutureValue) this.payload;
                synchronized (listHolder) {
                    if (listHolder.values == null) {
                        listHolder.pendingProviders.add(futureValue2);
                    } else {
                        listHolder.values.add(futureValue2.get());
                    }
                }
                return;
            // Applies the configured thread priority, and the StrictMode policy when one is
            // present, to the current thread before running the task. Neither setting is restored
            // afterwards.
            case 13:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                actualRunnable = (Runnable) this.payload;
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                actualRunnable.run();
                return;
            // Sends the callable's value to onResult, or any Exception it throws to onError, on
            // the same sink. Errors are not caught and propagate.
            case 14:
                Callable callable = (Callable) this.target;
                ActionHandler actionHandler = (ActionHandler) this.payload;
                try {
                    Object result = callable.call();
                    ResultSink resultSink = (TaskResultSink) actionHandler.target;
                    resultSink.onResult(result);
                    return;
                } catch (Exception e) {
                    ResultSink errorSink = (TaskResultSink) actionHandler.target;
                    errorSink.onError(e);
                    return;
                }
            case 15:
                // Asks the runtime scheduler to schedule the transport's context at HIGHEST
                // priority. A transport that is not a TransportImpl only produces a warning,
                // logged when the tag allows level 5 (WARN).
                EventSender eventSender = (EventSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                eventSender.getClass();
                try {
                    TransportImpl transportImpl = eventSender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transportImpl instanceof TransportImpl) {
                        TransportContext transportContext = transportImpl.transportContext.withPriority(priority);
                        TransportRuntime.getInstance().scheduler.schedule(transportContext, 1);
                    } else {
                        String concat = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(concat, 5)) {
                            Log.w(concat, "Expected instance of `TransportImpl`, got `" + transportImpl + "`.");
                        }
                    }
                } catch (SQLException ignored) {
                }
                // Because an SQLException is swallowed above, the latch is still counted down in
                // that case, releasing any thread waiting on it.
                countDownLatch.countDown();
                return;
            // Completes the listener with the value of a(), or with any Exception that call
            // throws.
            case 17:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskListener taskListener = (TaskListener) this.payload;
                firebaseMessaging.getClass();
                try {
                    taskListener.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e2) {
                    taskListener.setException(e2);
                    return;
                }
            // Same pattern as case 17, using getToken() as the value source.
            case 18:
                TokenProvider tokenProvider = (TokenProvider) this.target;
                TaskListener taskListener2 = (TaskListener) this.payload;
                tokenProvider.getClass();
                try {
                    taskListener2.setResult(tokenProvider.getToken());
                    return;
                } catch (Exception e3) {
                    taskListener2.setException(e3);
                    return;
                }
            // Splits the price map by subscriptionPeriod: one-shot trackers get the prices with no
            // period, and subscription trackers get those with one. Each tracker rebuilds its list
            // from the whole map, skipping null lists.
            case 19:
                BillingState billingState = (BillingState) this.target;
                Map map = (Map) this.payload;
                ItemUtils.checkParameter(billingState, "this$0");
                ItemUtils.checkParameter(map, "$iapKeyPrices");
                for (PriceTrackerOne next : (ArrayList<PriceTrackerOne>) billingState.oneShotTrackers) {
                    next.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (String str3 : (Set<String>) map.keySet()) {
                        List list2 = (List) map.get(str3);
                        if (list2 != null) {
                            for (ProductPrice productPrice : (List<ProductPrice>) list2) {
                                if (productPrice.subscriptionPeriod == null) {
                                    Log.e("PremiumDetector", "onPricesUpdated ONE: " + productPrice);
                                    arrayList.add(productPrice);
                                }
                            }
                        }
                    }
                    // Only a non-empty list has effect. Products go to the activity when not in
                    // subscription mode and a dispatcher exists, then B is set. Runnable F is
                    // removed from and re-posted on handler D after 300 ms, so a pending post is
                    // replaced rather than doubled.
                    if (!arrayList.isEmpty()) {
                        Xe xe = next.priceState;
                        if (!((ActionHandler) xe.H).isSubscriptionMode()) {
                            TaskDispatcher taskDispatcher = (TaskDispatcher) xe.G;
                            if (taskDispatcher != null) {
                                ((ActivityBase) taskDispatcher.target).updateProducts(arrayList);
                            }
                        }
                        xe.B = "one shot";
                        ((Handler) xe.D).removeCallbacks((Runnable) xe.F);
                        ((Handler) xe.D).postDelayed((Runnable) xe.F, 300L);
                    }
                }
                for (PriceTrackerSub next2 : (ArrayList<PriceTrackerSub>) billingState.subscriptionTrackers) {
                    next2.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (String str4 : (Set<String>) map.keySet()) {
                        List list3 = (List) map.get(str4);
                        if (list3 != null) {
                            for (ProductPrice subscriptionPrice : (List<ProductPrice>) list3) {
                                if (subscriptionPrice.subscriptionPeriod != null) {
                                    Log.e("PremiumDetector", "onPricesUpdated SUB: " + subscriptionPrice);
                                    arrayList2.add(subscriptionPrice);
                                }
                            }
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        Xe xe2 = next2.priceState;
                        if (((ActionHandler) xe2.H).isSubscriptionMode()) {
                            TaskDispatcher taskDispatcher2 = (TaskDispatcher) xe2.G;
                            if (taskDispatcher2 != null) {
                                ((ActivityBase) taskDispatcher2.target).updateProducts(arrayList2);
                            }
                        }
                        // Unlike the one-shot path, the label depends on flag w: "one shot" when
                        // it is set, otherwise "subscription".
                        xe2.B = xe2.w ? "one shot" : "subscription";
                        ((Handler) xe2.D).removeCallbacks((Runnable) xe2.F);
                        ((Handler) xe2.D).postDelayed((Runnable) xe2.F, 300L);
                    }
                }
                return;
            // A null callback makes the delivery a no-op; the payload is passed on without a cast.
            case 20:
                NotificationCallback resultCallback = (NotificationCallback) this.target;
                if (resultCallback != null) {
                    resultCallback.onResult(this.payload);
                    return;
                }
                return;
            // Only the exception's localized message reaches the callback, and that message may be
            // null.
            case 21:
                NotificationCallback errorCallback = (NotificationCallback) this.target;
                Exception exception = (Exception) this.payload;
                if (errorCallback != null) {
                    errorCallback.onError(exception.getLocalizedMessage());
                    return;
                }
                return;
            // Sets zoom level 20 first, then animates the map to the item.
            case 22:
                CreateLocationActivity createLocationActivity = (CreateLocationActivity) this.target;
                OverlayItem overlayItem = (OverlayItem) this.payload;
                createLocationActivity.mapController.setZoom(20);
                ((MapOverlayController) createLocationActivity.mapView.getController()).animateTo(overlayItem);
                return;
            // Same as case 22, but the activity is reached through the wrapper's payload.
            case 23:
                LocationCallbackWrapper locationCallbackWrapper = (LocationCallbackWrapper) this.target;
                OverlayItem overlayItem2 = (OverlayItem) this.payload;
                CreateLocationActivity createLocationActivity2 = (CreateLocationActivity) locationCallbackWrapper.payload;
                createLocationActivity2.mapController.setZoom(20);
                ((MapOverlayController) createLocationActivity2.mapView.getController()).animateTo(overlayItem2);
                return;
            // Runs only while the result card is not visible, so a new result arriving while one
            // is shown is ignored.
            case 24:
                CreateQrActivity createQrActivity = (CreateQrActivity) this.target;
                QrPayload qrPayload = (QrPayload) this.payload;
                if (createQrActivity.resultCard.getVisibility() != View.VISIBLE) {
                    int dimensionPixelSize = createQrActivity.getResources().getDimensionPixelSize(R.dimen.qr_code_size);
                    Bitmap qrBitmap;
                    try {
                        // Encodes the text into a square matrix sized by the qr_code_size
                        // dimension and paints set cells black, others white. An encoding failure
                        // leaves qrBitmap null, which is still set on both image views.
                        BitMatrix bitMatrix = QrWriter.encode(qrPayload.text, dimensionPixelSize, dimensionPixelSize);
                        Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                        for (int x = 0; x < dimensionPixelSize; x++) {
                            for (int y = 0; y < dimensionPixelSize; y++) {
                                createBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                            }
                        }
                        qrBitmap = createBitmap;
                    } catch (QrEncodeException e4) {
                        e4.printStackTrace();
                        qrBitmap = null;
                    }
                    createQrActivity.qrBitmap = qrBitmap;
                    createQrActivity.framePreview.setImageBitmap(qrBitmap);
                    int startColor = ColorResolver.getColor(createQrActivity, R.color.secondary_text);
                    int endColor = ColorResolver.getColor(createQrActivity, R.color.qr_frame_end);
                    createQrActivity.framePreview.setColorFilter(ColorUtils.blend(startColor, endColor));
                    createQrActivity.framePreview.animate().alpha(1.0f);
                    createQrActivity.animateColors(createQrActivity.codeScanner.getMaskColor(), 0, createQrActivity.codeScanner.getFrameColor(), 0, ((ColorDrawable) createQrActivity.backgroundView.getBackground()).getColor(), ColorResolver.getColor(createQrActivity, R.color.scanner_mask));
                    createQrActivity.hintText.setVisibility(View.GONE);
                    // EU digital COVID certificates ("HC1:" prefix) show the holder's name instead of the raw payload
                    String qrText = qrPayload.text;
                    // Null text is shown as "Empty". Only HC1-prefixed payloads longer than 200
                    // characters take the certificate path.
                    if (qrText == null) {
                        qrText = "Empty";
                    } else if (qrText.startsWith("HC1:") && qrText.length() > 200) {
                        try {
                            // Strips the four-character prefix, base45-decodes and inflates the
                            // rest, then unwraps the COSE structure. Its CBOR payload is converted
                            // to JSON and walked through child keys to the name node, and the "fn"
                            // and "gn" texts are joined with a space.
                            byte[] compressed = Base45Codec.decode(qrText.substring(4));
                            Inflater inflater = new Inflater();
                            inflater.setInput(compressed);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(compressed.length);
                            byte[] buffer = new byte[1024];
                            // The loop stops when the stream ends. Zero output while the inflater
                            // needs input or a dictionary means the data is cut short, and that is
                            // raised as DataFormatException instead of looping forever. end() in
                            // finally frees the inflater either way.
                            try {
                                while (!inflater.finished()) {
                                    int count = inflater.inflate(buffer);
                                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                                        throw new DataFormatException("Truncated data");
                                    }
                                    stream.write(buffer, 0, count);
                                }
                            } finally {
                                inflater.end();
                            }
                            CborObject cborObject = CborObject.decode(CoseParser.parse(stream.toByteArray()).payload);
                            JsonNode nameNode = new JsonNode(cborObject.toJson()).child("-260").child("1").child("nam");
                            String fullName = nameNode.text("fn") + " " + nameNode.text("gn");
                            Log.e("QRUtils", "getGreenPass: " + nameNode);
                            qrText = fullName;
                        } catch (DataFormatException e5) {
                            e5.printStackTrace();
                        } catch (CoseException e6) {
                            e6.printStackTrace();
                        } catch (CborException e7) {
                            e7.printStackTrace();
                        } catch (JsonNodeException e8) {
                            e8.printStackTrace();
                        }
                    }
                    createQrActivity.inputEditText.setText(qrText);
                    createQrActivity.logoImage.setImageBitmap(createQrActivity.qrBitmap);
                    createQrActivity.logoImage.setColorFilter(ColorUtils.blend(startColor, endColor));
                    ItemUtils.crossFade(createQrActivity, true, createQrActivity.framePreview, createQrActivity.resultCard);
                    if (createQrActivity.scannerController.t) {
                        createQrActivity.scannerController.e(false);
                    }
                    // The storage panels toggle on permission. The input counts as dirty only when
                    // it is non-blank and storage is granted. The archive option needs camera
                    // permission, a clean state and a result card that is gone.
                    createQrActivity.storagePromptPanel.setVisibility(createQrActivity.hasStoragePermission() ? View.GONE : View.VISIBLE);
                    createQrActivity.storageContentPanel.setVisibility(createQrActivity.hasStoragePermission() ? View.VISIBLE : View.GONE);
                    createQrActivity.setDirty(!CodeUtils.isBlank(createQrActivity.inputEditText) && createQrActivity.hasStoragePermission());
                    createQrActivity.showArchiveOption = createQrActivity.hasCameraPermission() && !createQrActivity.dirty && createQrActivity.resultCard.getVisibility() == View.GONE;
                    createQrActivity.invalidateOptionsMenu();
                    createQrActivity.isDarkItem = createQrActivity.scannerController.t;
                    createQrActivity.invalidateOptionsMenu();
                    // Without storage access, API 30 and later show the in-app prompt. Older
                    // versions request both external-storage permissions with request code 8.
                    if (!createQrActivity.hasStoragePermission()) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            createQrActivity.showStoragePrompt(true);
                        } else {
                            PermissionHelper.requestPermissions(createQrActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 8);
                        }
                    }
                    createQrActivity.codeScanner.performHapticFeedback(0, 2);
                    return;
                }
                return;
            case 25:
                EditActivity editActivity = (EditActivity) this.target;
                OverlayItem overlayItem3 = (OverlayItem) this.payload;
                // Uses zoom level 18, rather than the 20 used by the create-location cases.
                editActivity.mapController.setZoom(18);
                ((MapOverlayController) editActivity.mapView.getController()).animateTo(overlayItem3);
                return;
            // Handles a main-screen button click by comparing the view's id with each button in
            // turn; if ids coincided, the last match would win. The QR screen opens without the
            // shared-element transition, and an unmatched view only logs.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                View view = (View) this.payload;
                mainActivity.getClass();
                Class cls = null;
                boolean useTransition = true;
                if (view.getId() == mainActivity.noteButton.getId()) {
                    cls = CreateNoteActivity.class;
                }
                if (view.getId() == mainActivity.locationButton.getId()) {
                    cls = CreateLocationActivity.class;
                }
                if (view.getId() == mainActivity.listButton.getId()) {
                    cls = CreateListActivity.class;
                }
                if (view.getId() == mainActivity.qrButton.getId()) {
                    cls = CreateQrActivity.class;
                    useTransition = false;
                }
                if (view.getId() == mainActivity.appListButton.getId()) {
                    cls = CreateAppListActivity.class;
                }
                if (view.getId() == mainActivity.linkButton.getId()) {
                    cls = CreateLinkActivity.class;
                }
                if (view.getId() == mainActivity.contactButton.getId()) {
                    cls = CreateContactActivity.class;
                }
                if (view.getId() == mainActivity.imageButton.getId()) {
                    cls = CreateImageActivity.class;
                }
                if (cls == null) {
                    Log.e("MainActivity", "run: clazz null");
                    return;
                }
                // The transition options are built and stored on the activity even when the QR
                // screen is started without them.
                mainActivity.resultHelper = ActivityOptionsCompat.makeSceneTransitionAnimation(mainActivity, mainActivity.fab, "fab_transition");
                Intent intent = new Intent(mainActivity, (Class<?>) cls);
                if (useTransition) {
                    mainActivity.startActivity(intent, mainActivity.resultHelper.options.toBundle());
                    return;
                } else {
                    mainActivity.startActivity(intent);
                    return;
                }
        }
    }
}
