/*
 * One class plays many unrelated roles, chosen by the kind code that each constructor sets, with
 * the payload held in the two untyped slots target and source. Every method casts those slots to
 * the types its role implies, so calling a method on a holder built for another kind fails with a
 * ClassCastException. The roles seen here are a cross-process file lock (tryLock, then release), a
 * version-to-status availability cache, preference reads and writes against a database, a
 * range-indexed table of cells with nearest-entry lookup, sizing for an extended floating action
 * button, billing log writing, and callbacks that complete work results or react to a backup
 * check. Apart from these three fields, the roles share no state.
 */
package app.store;

import app.anim.SmoothInterpolator;
import app.availability.DefaultServiceAvailability;
import app.availability.ServiceAvailability;
import app.backup.BackupChoiceListener;
import app.client.ClientFeature;
import app.concurrent.ResultCompleter;
import app.db.Database;
import app.db.EntityAdapter;
import app.db.SqlQuery;
import app.dbutil.DbUtils;
import app.debug.DebugLog;
import app.fab.FabSize;
import app.graphics.CompatInsets;
import barcode.Cell;
import app.host.Host;
import app.json.ConstructorException;
import app.logging.LoggerHolder;
import model.Ruppu;
import app.notification.BackupCheckCallback;
import app.os.CancelListener;
import app.picker.ValueFormat;
import app.player.tasks.PlayerTask;
import app.remote.RemoteTextSource;
import background.FailureResult;
import background.WorkResult;
import app.rpc.ResponseHandler;
import tasks.RpcResponse;
import app.suggestion.Suggestion;
import app.support.HostListener;
import app.sync.callback.ItemCallback;
import app.tasks.BillingLogWriter;
import app.ui.ClickHandler;
import app.work.Cancellable;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.V9;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.F_2;
import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.internal.play_billing.z0_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.internal.l_2;

import it.wellelix.R;
import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.core.worker.PutWorker;
import it.wellelix.ui.intro.AccountActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;
import com.google.android.gms.common.internal.Preconditions;

// Shared holder: what target and source contain depends on kind.
public class TypedHolder implements CancelListener, C_2, FabSize, ResponseHandler, l_2, ItemCallback, BackupCheckCallback {

    /**
     * Set by every constructor, and toString switches on it: kinds 2, 6, 20 and 21 each get their
     * own text.
     */
    public int kind;
    /**
     * Primary slot; for example the SparseIntArray cache for kind 10, the FileChannel for kind 17,
     * the copied range model for kind 20, and the AtomicBoolean flag for kind 24.
     */
    public Object target;
    /**
     * Secondary slot; for example the availability lookup for kind 10, the FileLock for kind 17,
     * the Cell array for kind 20, and the button that the size methods read.
     */
    public Object source;

    /**
     * Kind 10 availability cache: an empty map from version to status in target and the shared
     * default lookup in source, both used by resolveServiceStatus and clearCache.
     */
    public TypedHolder() {
        DefaultServiceAvailability availability = DefaultServiceAvailability.instance;
        kind = 10;
        target = new SparseIntArray();
        source = availability;
    }

    /**
     * Only kind 8 gets an initial target of Boolean.FALSE; for every other kind both slots start
     * null.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind == 8) {
            target = Boolean.FALSE;
        }
    }

    public TypedHolder(Host host, HostListener listener) {
        kind = 9;
        source = host;
        target = listener;
    }

    /**
     * Target comes first here, while the next constructor takes source first; calling the wrong
     * overload silently swaps the two slots.
     */
    public TypedHolder(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public TypedHolder(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * For kind 21 this behaves like the single-string constructor: a null name throws
     * NullPointerException and source is cleared. Any other kind just stores str, null included,
     * in target.
     */
    public TypedHolder(String str, int kind) {
        this.kind = kind;
        if (kind == 21) {
            Logger logger = LoggerHolder.logger;
            if (str == null) {
                throw new NullPointerException("name");
            }
            target = str;
            source = null;
            return;
        }
        this.target = str;
    }

    /**
     * The remote text is read once, at construction. If the remote call fails, the error is
     * reported and target stays null, so toString for kind 6 returns null.
     */
    public TypedHolder(RemoteTextSource remoteSource) {
        kind = 6;
        this.source = remoteSource;
        String text;
        try {
            text = remoteSource.getText();
        } catch (RemoteException e) {
            Cd.e("", e);
            text = null;
        }
        target = text;
    }

    /**
     * Kind 4 billing logger: the writer built from context goes in source, and the info, which may
     * be null, goes in target for both log methods.
     */
    public TypedHolder(Context context, J0_2 info) {
        kind = 4;
        source = new BillingLogWriter(context);
        target = info;
    }

    /**
     * Kind 8 unpacks a pair, putting first into target and second into source, which overwrites
     * the Boolean.FALSE assigned just before.
     */
    public TypedHolder(Suggestion autofillInlineSuggestion) {
        kind = 8;
        target = Boolean.FALSE;
        Suggestion defaultSuggestion = Suggestion.DEFAULT;
        // Dereferences the argument so that a null one throws NullPointerException before either
        // half is read.
        autofillInlineSuggestion.getClass();
        target = autofillInlineSuggestion.first;
        source = autofillInlineSuggestion.second;
    }

    /**
     * Kind 24: the AtomicBoolean in target records whether startGarbageCollector has already
     * launched its thread.
     */
    public TypedHolder(PlayerTask feedDownloadTask) {
        kind = 24;
        target = new AtomicBoolean(false);
        source = feedDownloadTask;
    }

    /**
     * Kind 0: target is the database and source a query helper built around this holder; getLong
     * and cachePreference read these slots as Database and EntityAdapter.
     */
    public TypedHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.target = workDatabase;
        this.source = new WellelixQuery(this, workDatabase, 1);
    }

    /**
     * Kind 20 copies the model's fields into a new instance, then allocates one Cell slot per
     * value in the inclusive range c..d; for example, c=10 and d=14 give 5 slots indexed 0 to 4.
     */
    public TypedHolder(com.google.android.material.timepicker.j_2 model) {
        this.kind = 20;
        com.google.android.material.timepicker.j_2 copy = new com.google.android.material.timepicker.j_2();
        copy.e = (ValueFormat) model.e;
        copy.f = model.f;
        copy.g = model.g;
        copy.h = model.h;
        copy.i = model.i;
        copy.a = model.a;
        copy.b = model.b;
        int first = copy.c = model.c;
        int last = copy.d = model.d;
        target = copy;
        source = new Cell[last - first + 1];
    }

    /**
     * Kind 1; getClass() forces a NullPointerException for a null view before it is stored.
     */
    public TypedHolder(TextView textView) {
        this.kind = 1;
        textView.getClass();
        this.target = textView;
    }

    /**
     * Kind 2: the lower bound's insets go in target and the upper bound's in source, as toString
     * prints them.
     */
    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 2;
        this.target = CompatInsets.from(bounds.getLowerBound());
        this.source = CompatInsets.from(bounds.getUpperBound());
    }

    /**
     * Kind 21 with a required name: a null name throws NullPointerException with the message name,
     * and source stays null.
     */
    public TypedHolder(String str) {
        kind = 21;
        Logger logger = LoggerHolder.logger;
        if (str == null) {
            throw new NullPointerException("name");
        }
        target = str;
        source = null;
    }

    // Locks a file shared across processes; returns null when the lock cannot be taken.
    public static TypedHolder tryLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // The file name is fixed, so every caller in this app contends for the same lock file
            // under the files directory.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until the exclusive lock is granted, and throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock on the
            // file.
            fileLock = fileChannel.lock();
            // The channel goes in target and the lock in source, which is the layout release()
            // casts to.
            return new TypedHolder(fileChannel, 17, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // On failure, tries to give back whatever was acquired before it, ignoring secondary
            // errors, then signals failure to the caller with null.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Kind 7 with a fresh instance in each slot, built through the source-first constructor.
     */
    public static TypedHolder createDefault() {
        return new TypedHolder(new V9(), new V9(), 7);
    }

    /**
     * Reads the value directly from the button held in source, so it only works on a holder whose
     * source is an ExtendedFloatingActionButton.
     */
    @Override
    public final int getLayoutOffset() {
        return ((ExtendedFloatingActionButton) source).U;
    }

    public final void startGarbageCollector() {
        // getAndSet flips the flag and returns its old value in one atomic step, so even with
        // concurrent callers at most one GarbageCollector thread is started per holder.
        if (!((AtomicBoolean) target).getAndSet(true)) {
            Thread thread = new Thread(new PlayerTask(11, this));
            thread.setName("GarbageCollector");
            // Runs at Thread.MIN_PRIORITY so the scheduler favors other threads over this one.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    /**
     * Forwards cancellation to the Cancellable held in target.
     */
    @Override
    public final void onCancel() {
        ((Cancellable) target).cancel();
    }

    // Returns the entry for index, or the nearest one up to four slots away.
    public final Cell findNearestEntry(int index) {
        // index must lie within c..d of the copied model, because this first lookup is not
        // bounds-checked and throws ArrayIndexOutOfBoundsException otherwise.
        Cell[] cells = (Cell[]) source;
        int position = indexOf(index);
        Cell cell = cells[position];
        if (cell != null) {
            return cell;
        }
        // Probes outward one step at a time, lower slot before upper, so ties go to the smaller
        // index. For example, with c=10 an empty index 12 checks slot 2, then 1 and 3, then 0 and
        // 4, skipping slots outside the array, and gives null after offset 4.
        int offset = 1;
        while (true) {
            if (offset >= 5) {
                return null;
            }
            int below = indexOf(index) - offset;
            if (below >= 0 && (cell = ((Cell[]) source)[below]) != null) {
                return cell;
            }
            int above = indexOf(index) + offset;
            Cell[] current = (Cell[]) source;
            if (above < current.length && (cell = current[above]) != null) {
                return cell;
            }
            offset++;
        }
    }

    /**
     * Works on the result of target's copy() rather than on target itself, stores p under the key
     * held in source, and records TRUE for that key in the copy's flags map.
     */
    @Override
    public final Scope f(n_2 p) {
        Scope scope = ((Scope) target).copy();
        String str = (String) source;
        scope.put(str, p);
        ((Map) scope.flags).put(str, Boolean.TRUE);
        return scope;
    }

    /**
     * Returns the stored long for key, or null both when no row matches and when long_value is
     * null. The cursor and the acquired query are released in finally, even if reading throws.
     */
    public final Long getLong(String key) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((Database) this.target).assertNotMainThread();
        Cursor cursor = DbUtils.query((Database) this.target, query, false);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return Long.valueOf(cursor.getLong(0));
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * e0 on the button in source selects the sizing mode: -1 fills the parent, 0 or -2 defers to
     * the size from target, and any other value is returned as the height itself.
     */
    @Override
    public final int getHeight() {
        if (((ExtendedFloatingActionButton) source).e0 == -1) {
            if (!(((ExtendedFloatingActionButton) source).getParent() instanceof View)) {
                return ((FabSize) target).getHeight();
            }
            View view = (View) ((ExtendedFloatingActionButton) source).getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A parent that wraps its content has no fixed height to fill, so the size from target
            // is used instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((FabSize) target).getHeight();
            }
            // The available height is the parent's height minus its top and bottom padding and the
            // button's vertical margins; for example, 200 with 8+8 padding and 4+4 margins gives
            // 176.
            int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
            if ((((ExtendedFloatingActionButton) source).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                ((ExtendedFloatingActionButton) source).getLayoutParams();
                if (marginLayoutParams != null) {
                    paddingBottom += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            return view.getHeight() - paddingBottom;
        }
        if (((ExtendedFloatingActionButton) source).e0 == 0 || ((ExtendedFloatingActionButton) source).e0 == -2) {
            return ((FabSize) target).getHeight();
        }
        return ((ExtendedFloatingActionButton) source).e0;
    }

    /**
     * Width is always -1 (match parent). Height is -2 (wrap content) when e0 is 0, otherwise e0
     * itself, so -1 and -2 pass through as match and wrap.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-1, ((ExtendedFloatingActionButton) source).e0 == 0 ? -2 : ((ExtendedFloatingActionButton) source).e0);
    }

    /**
     * Unlike getHeight, width ignores e0. It fills the parent minus horizontal padding and the
     * button's side margins, unless the parent is not a View or wraps its content, in which case
     * it falls back to target.
     */
    @Override
    public final int getWidth() {
        if (!(((ExtendedFloatingActionButton) source).getParent() instanceof View)) {
            return ((FabSize) target).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) source).getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((FabSize) target).getWidth();
        }
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        if ((((ExtendedFloatingActionButton) source).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
            ((ExtendedFloatingActionButton) source).getLayoutParams();
            if (marginLayoutParams != null) {
                paddingRight += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return view.getWidth() - paddingRight;
    }

    /**
     * Maps a value in the model's range to its array slot by subtracting the range start c; for
     * example, c=10 maps 13 to slot 3.
     */
    public final int indexOf(int index) {
        return index - ((com.google.android.material.timepicker.j_2) target).c;
    }

    /**
     * Runs the Callable in target and rethrows anything it throws unchanged, checked exceptions
     * included, so callers see the original exception type.
     */
    @Override
    public final Object callUnchecked(RpcResponse response) {
        Callable callable = (Callable) target;
        try {
            return callable.call();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Like getLayoutOffset, reads a field directly from the button in source.
     */
    @Override
    public final int getEndOffset() {
        return ((ExtendedFloatingActionButton) source).T;
    }

    /**
     * Never returns: it always throws a ConstructorException whose message is the string held in
     * target.
     */
    @Override
    public final Object k() {
        throw new ConstructorException((String) target);
    }

    /**
     * Inserts through the adapter in source inside a transaction. Success is marked only after the
     * insert returns, and endTransaction in finally closes the transaction whether or not the
     * insert threw.
     */
    public final void cachePreference(Preference preference) {
        ((Database) this.target).assertNotMainThread();
        ((Database) this.target).beginTransaction();
        try {
            ((EntityAdapter) this.source).insert(preference);
            ((Database) this.target).setTransactionSuccessful();
        } finally {
            ((Database) this.target).endTransaction();
        }
    }

    /**
     * Stores the item through the worker's repository before completing the result with success,
     * so success is never reported ahead of the insert; if insert throws, no result is set here.
     */
    @Override
    public final void onItem(Ruppu wellelix) {
        ((PutWorker) source).itemRepo.insert(wellelix);
        ((ResultCompleter) target).set(WorkResult.success());
    }

    /**
     * Undoes tryLock: releases the lock in source, then closes the channel in target. I/O errors
     * are logged and swallowed rather than thrown.
     */
    public final void release() {
        try {
            ((FileLock) source).release();
            ((FileChannel) target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    // Caches the availability per required version; a higher version already known as available (0) counts as available.
    public final int resolveServiceStatus(Context context, ClientFeature feature) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(feature);
        int id = feature.getMinVersion();
        // -1 is the sentinel for a version with no cached status yet.
        int status = ((SparseIntArray) target).get(id, -1);
        if (status == -1) {
            status = 0;
            // Assumes 0 and scans every cached version; a higher version cached as 0 keeps it,
            // otherwise status becomes -1 and the lookup in source is asked. For example, with
            // {12000000: 0} cached, a request for 11000000 returns 0 without a lookup, and the
            // result is cached either way.
            int i = 0;
            while (true) {
                if (i >= ((SparseIntArray) target).size()) {
                    status = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) target).keyAt(i);
                if (keyAt > id && ((SparseIntArray) target).get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            if (status == -1) {
                status = ((ServiceAvailability) source).getAvailability(context, id);
            }
            ((SparseIntArray) target).put(id, status);
        }
        return status;
    }

    /**
     * Drops every cached status, so each version is looked up again on its next request.
     */
    public final void clearCache() {
        ((SparseIntArray) target).clear();
    }

    /**
     * Completes the result with a failure; the error message is not kept.
     */
    @Override
    public final void onItemError(String str) {
        ((ResultCompleter) target).set(new FailureResult());
    }

    @Override
    public final void onBackupError(String str) {
        DebugLog.log("onError: error getting backup = ", str, "AccountActivity");
    }

    /**
     * A null event is ignored. Otherwise one entry is built from the info in target, when present,
     * plus this event, and handed to the writer in source; any throwable, including one from
     * write, is logged and swallowed.
     */
    public final void logBillingEvent(z0_2 event) {
        if (event == null) {
            return;
        }
        try {
            F_2 builder = N0_2.m();
            J0_2 info = (J0_2) target;
            if (info != null) {
                builder.c();
                N0_2.o((N0_2) builder.v, info);
            }
            builder.c();
            N0_2.p((N0_2) builder.v, event);
            N0_2 logEntry = (N0_2) builder.a();
            ((BillingLogWriter) this.source).write(logEntry);
        } catch (Throwable unused) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Kinds 2, 6, 20 and 21 have custom text; every other kind falls back to Object's default.
     */
    @Override
    public String toString() {
        String str;
        switch (kind) {
            case 2:
                return "Bounds{lower=" + (CompatInsets) target + " upper=" + (CompatInsets) source + "}";
            case 6:
                return (String) target;
            case 20:
                // Kind 20 prints one line per array slot: the row number, then start|end, or
                // blanks for an empty slot; for example, a cell with start 3 and end 7 in row 0
                // prints "  0:   3|  7".
                Formatter formatter = new Formatter();
                try {
                    Cell[] cells = (Cell[]) source;
                    int length = cells.length;
                    int index = 0;
                    int row = 0;
                    while (index < length) {
                        Cell cell = cells[index];
                        if (cell == null) {
                            formatter.format("%3d:    |   %n", row);
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, cell.start, cell.end);
                            row++;
                        }
                        index++;
                    }
                    str = formatter.toString();
                } catch (Throwable th) {
                    try {
                        formatter.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                formatter.close();
                return str;
            case 21:
                return (String) target;
            default:
                return super.toString();
        }
    }

    /**
     * Reacts to a backup check for the activity in source, using the helper in target to load the
     * backup that result names.
     */
    @Override
    public final void onBackupChecked(Object obj) {
        String result = (String) obj;
        DebugLog.log("onComplete: result = ", result, "AccountActivity");
        // No backup: clear the restore flag and refresh the sign-in UI for the current account.
        if (result == null) {
            Log.e("AccountActivity", "checked for backup, but no backup found: repeat");
            ((AccountActivity) source).preferencesHelper.clearDriveRestoreFlag();
            ((AccountActivity) source).updateSignInUi(((AccountActivity) source).signedInAccount);
            return;
        }
        BackupWellelix backup = ((DriveHelper) target).getBackup(result);
        Log.e("AccountActivity", "onComplete: backup found");
        int size = 0;
        // A null item list counts as zero items and takes the same path as no backup.
        if (backup.getWellelixList() != null) {
            size = backup.getWellelixList().size();
        }
        Log.e("AccountActivity", "onComplete: wellelix size = " + size);
        if (size == 0) {
            ((AccountActivity) source).preferencesHelper.clearDriveRestoreFlag();
            ((AccountActivity) source).updateSignInUi(((AccountActivity) source).signedInAccount);
            return;
        }
        // If the checks below pass, the activity shows the backup's item count, device, date and
        // time, and wires the second button to a handler bound to this holder and the first to a
        // listener carrying this backup.
        String str = backup.getDevice();
        Log.e("AccountActivity", "onComplete: from device = " + str);
        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
        Log.e("AccountActivity", "onComplete: last sync = " + dateTimeInstance.format(new Date(backup.getTimestamp())));
        dateTimeInstance.format(new Date(((AccountActivity) source).lastSyncTime));
        // Strict comparison: a backup whose timestamp equals the activity's lastSyncTime is still
        // offered for restore.
        if (((AccountActivity) source).lastSyncTime > backup.getTimestamp()) {
            Log.e("AccountActivity", "onComplete: BE is more up to date than Drive, restore from BE");
            ((AccountActivity) source).preferencesHelper.clearDriveRestoreFlag();
            AccountActivity.checkDriveBackup((AccountActivity) source);
            return;
        }
        ((AccountActivity) source).loginContainer.setVisibility(View.VISIBLE);
        ((AccountActivity) source).progressIndicator.setVisibility(View.GONE);
        ((AccountActivity) source).statusText.setVisibility(View.VISIBLE);
        ((AccountActivity) source).avatarImage.animate().rotation(0.0f).alpha(0.2f).setDuration(4000L).setInterpolator(new SmoothInterpolator());
        ((AccountActivity) source).statusText.setText(R.string.account_activity_status_backup_found);
        ((Chip) ((AccountActivity) source).findViewById(R.id.chip_rows)).setText(String.valueOf(size));
        ((Chip) ((AccountActivity) source).findViewById(R.id.chip_device)).setText(str);
        ((Chip) ((AccountActivity) source).findViewById(R.id.chip_date)).setText(DateFormat.getDateInstance().format(new Date(backup.getTimestamp())));
        ((Chip) ((AccountActivity) source).findViewById(R.id.chip_time)).setText(DateFormat.getTimeInstance().format(new Date(backup.getTimestamp())));
        ((AccountActivity) source).accountNameText.setText(R.string.account_activity_drive_backup_available);
        ((AccountActivity) source).contentContainer.setVisibility(View.VISIBLE);
        ((AccountActivity) source).secondButton.setOnClickListener(new ClickHandler(13, this));
        ((AccountActivity) source).firstButton.setOnClickListener(new BackupChoiceListener(this, 8, backup));
        TransitionManager.beginDelayedTransition((ViewGroup) ((AccountActivity) source).getWindow().getDecorView());
    }

    /**
     * Same flow as logBillingEvent, but attaches a billing flow event to the entry through a
     * different setter.
     */
    public final void logBillingFlow(C0_2 flowEvent) {
        if (flowEvent == null) {
            return;
        }
        try {
            F_2 builder = N0_2.m();
            J0_2 info = (J0_2) target;
            if (info != null) {
                builder.c();
                N0_2.o((N0_2) builder.v, info);
            }
            builder.c();
            N0_2.l((N0_2) builder.v, flowEvent);
            N0_2 logEntry = (N0_2) builder.a();
            ((BillingLogWriter) this.source).write(logEntry);
        } catch (Throwable unused) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingLogger", "Unable to log.");
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(th) so the
        // compiler accepts the call site.
        throw (T) thrown;
    }
}
