/*
 * Stands in for many small Firebase, WorkManager and data-transport callbacks, with the kind fixed
 * at construction choosing what each interface method does. create() returns the component for a
 * registrar slot from the given container. apply() converts work rows to WorkInfo, turns timeouts
 * into SynchronizationException and reads SQLite cursors. onComplete() logs a remote config fetch.
 * Kind 5 of apply() runs a query and hands its cursor to a fresh kind 7 instance, so those two
 * kinds must agree on column order.
 */
package app.notification;

import com.google.firebase.components.Qualified;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.ui.y_2;

import app.handlers.ItemEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import n.A1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import tasks.Task;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.components.Lazy;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import kotlin.collections.CollectionsKt;
import androidx.arch.core.util.Function;
import androidx.work.Data;
import androidx.work.WorkInfo;

import store.WorkSpec;

/**
 * A kind number picks a branch separately in create(), apply() and onComplete(); the same number means unrelated
 * work in each.
 */
public final class RegistrarDispatcher implements OnCompleteListener, ComponentFactory, Function, SQLiteEventStore.Function, y_2, y4.e_2, ComponentRegistrarProcessor, Deferred.DeferredHandler {
    /**
     * A kind not named in a switch lands in that switch's default branch, so kinds 1 and 2 in
     * apply() read a cursor of blobs.
     */
    public final int kind;

    public RegistrarDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(A1_2 container) {
        return switch (kind) {
            // Kinds 0, 5 to 7 and 9 onwards hand the container to a static factory of the matching
            // registrar and return its result unchanged.
            case 0 -> AbtRegistrar.a(container);
            case 1 -> (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2 -> (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3 -> (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4 -> {
                Lazy lazyExecutor = ExecutorsRegistrar.a;
                // Kind 4 ignores the container and always yields the shared UiExecutor instance.
                yield UiExecutor.INSTANCE;
            }
            case 5 -> TransportRegistrar.a(container);
            case 6 -> FirebaseInstallationsRegistrar.a(container);
            case 7 -> FirebaseMessagingRegistrar.a(container);
            case 8 -> {
                // The set from container.e for the unqualified LibraryVersion type is passed,
                // together with the shared registrar, to a new DefaultUserAgentPublisher.
                final Set set = container.e(Qualified.unqualified(LibraryVersion.class));

                // lazily created shared instance, checked again under the lock
                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;
                // The first read skips the lock once INSTANCE is set. The second read, under the
                // lock, stops two threads that both saw null from each creating an instance.
                if (instance == null) {
                    synchronized(GlobalLibraryVersionRegistrar.class) {
                        instance = GlobalLibraryVersionRegistrar.INSTANCE;
                        if (instance == null) {
                            instance = new GlobalLibraryVersionRegistrar();
                            GlobalLibraryVersionRegistrar.INSTANCE = instance;
                        }
                    }
                }
                yield new DefaultUserAgentPublisher(set, instance);
            }
            case 9 -> FirebaseSessionsRegistrar.e(container);
            case 10 -> FirebaseSessionsRegistrar.f(container);
            case 11 -> FirebaseSessionsRegistrar.a(container);
            case 12 -> FirebaseSessionsRegistrar.b(container);
            case 13 -> FirebaseSessionsRegistrar.d(container);
            // Covers 14 and every other value not listed.
            default -> FirebaseSessionsRegistrar.c(container);
        };
    }

    @Override
    public Object apply(Object obj) {

        return switch (kind) {
            case 0 -> {
                final List<WorkSpec.WorkInfoPojo> entities = (List<WorkSpec.WorkInfoPojo>) obj;
                // A null list gives null rather than an empty list.
                if (entities == null) {
                    yield null;
                }
                // A List is a Collection, so collectionSizeOrDefault returns its size and the
                // result is sized to the input.
                List<WorkInfo> links = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
                for (WorkSpec.WorkInfoPojo link : entities) {
                    // Entities with no progress get Data.EMPTY as preview; only the first entry is
                    // ever used.
                    final Data preview =
                            link.progress.isEmpty() ?
                                    Data.EMPTY :
                                    (Data) link.progress.get(0);

                    links.add(new WorkInfo(
                            UUID.fromString(link.id),
                            link.state,
                            link.output,
                            link.tags,
                            preview,
                            link.runAttemptCount,
                            link.generation
                    ));
                }
                yield links;
            }
            case 3 -> {
                // Kinds 3 and 4 never return. They throw SynchronizationException with the
                // incoming throwable as its cause, and differ only in message.
                final Throwable t = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", t);
            }
            case 4 -> {
                final Throwable t = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to open db.", t);
            }
            case 5 -> {
                final SQLiteDatabase db = (SQLiteDatabase) obj;
                // Selects each transport context that has at least one stored event; distinct
                // keeps a single row per context even when it has many events. The column order
                // _id, backend_name, priority, extras is what kind 7 reads by index.
                Cursor cursor =
                        db.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                            ,  new String[0]
                        );
                // The cursor goes to tryWithCursor with a kind 7 instance, and the list of
                // TransportContext it builds is the result.
                yield (List) SQLiteEventStore.tryWithCursor(cursor, new RegistrarDispatcher(7));
            }

            case 6 -> {
                final Cursor cursor = (Cursor) obj;
                // Kind 6 gives the first column of the first row as a long, or 0 when there is no
                // row. Kind 8 below gives null instead, so its callers can tell an empty result
                // from a stored 0.
                yield cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 7 -> {
                final Cursor cursor = (Cursor) obj;
                List contexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Column 0 (_id) is not read; each row becomes one TransportContext built from
                    // columns 1 to 3.
                    TransportContext.Builder contextBuilder = TransportContext.builder();
                    contextBuilder.setBackendName(cursor.getString(1));
                    contextBuilder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    final String extras = cursor.getString(3);
                    // A null extras column stays null; otherwise it is Base64-decoded with flags
                    // 0, the default alphabet.
                    contextBuilder.extras =
                            extras == null ?
                                    null :
                                    Base64.decode(extras, 0);

                    contexts.add(contextBuilder.build());
                }
                yield contexts;
            }
            case 8 -> {
                Cursor cursor = (Cursor) obj;
                yield
                        cursor.moveToNext() ?
                                cursor.getLong(0)
                                : null;
            }
            case 9 -> {
                Cursor cursor = (Cursor) obj;
                // Kind 9 answers whether a row exists by advancing the cursor; kind 10 answers by
                // row count without moving it.
                yield cursor.moveToNext();
            }
            case 10 -> {
                Cursor cursor = (Cursor) obj;
                yield cursor.getCount() > 0;
            }
            // Joins the first-column blobs of all rows, in row order, into one array. Two rows of
            // 3 and 5 bytes give size 8, with the first copied at offset 0 and the second at
            // offset 3. No rows give an empty array.
            default -> {
                Cursor cursor = (Cursor) obj;
                List<byte[]> payloads = new ArrayList<>();
                int size = 0;

                while (cursor.moveToNext()) {
                    byte[] payload = cursor.getBlob(0);
                    payloads.add(payload);
                    size += payload.length;
                }

                byte[] allBytes = new byte[size];
                int offset = 0;

                for (int j = 0; j < payloads.size(); ++j) {
                    byte[] payload = (byte[]) payloads.get(j);
                    System.arraycopy(payload, 0, allBytes, offset, payload.length);
                    offset += payload.length;
                }

                yield allBytes;
            }
        };
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The same for every kind: returns the registrar's component list as given.
        return componentRegistrar.getComponents();
    }

    @Override
    public void c(Exception exception) {

    }

    @Override
    public void handle(Provider loadedConfigs) {

    }

    @Override
    public void onComplete(Task result) {
        switch (kind) {
            case 0 -> {
                // Only kind 0 acts here. It logs whether the fetch succeeded and, on success, the
                // Boolean result.
                if (result.isSuccessful()) {
                    final boolean updated = (Boolean) result.getResult();
                    Log.e("NBUUtils", "Remote config completed");
                    Log.e("NBUUtils", "Config params updated: " + updated);
                } else {
                    Log.e("NBUUtils", "Remote config: fetch failed");
                }
            }
            default -> {
                final int themeMode = ItemEditActivity.DEFAULT_MODE;
            }
        }
    }
}
