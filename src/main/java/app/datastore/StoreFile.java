/*
 * Keeps one file's text as a store's state and applies updates one at a time through its inner
 * Actor. Construction claims the file's absolute path in a static registry, so a second store on
 * the same path fails. The first update reads the file; each update then runs its transform on the
 * current value, writes the result only when it changed, records it as the new state and completes
 * the update's flow. Once the state is closed, every later update fails with the recorded cause.
 */
package app.datastore;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;

/**
 * A single-process data store kept in one file (text). Updates go through actor one at a time: the
 * transform gets the current data, the result is written to the file and completes the update.
 * Only one store may be active per file (REGISTRY, under LOCK).
 */
public final class StoreFile {
    public static final Object LOCK = new Object();
    /**
     * Nothing in this class removes a path, so a claim lasts as long as the registry does.
     */
    public static final Set<String> REGISTRY = new HashSet<>();

    public final Actor actor = new Actor();
    /**
     * Volatile so that readers outside the actor's lock see the latest state; only the actor
     * writes it here.
     */
    public volatile StoreState state = StoreEmpty.INSTANCE;
    private final File file;

    public StoreFile(File file) {
        this.file = file;
        synchronized (LOCK) {
            // Paths are compared as absolute path strings, not canonical ones.
            if (!REGISTRY.add(file.getAbsolutePath())) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + file);
            }
        }
    }

    public File file() {
        return file;
    }

    /** The file's text, or null when there is no file yet. */
    public String read() throws IOException {
        // Reads the whole file as UTF-8 in one call.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public final class Actor {
        /**
         * Synchronizing on the Actor makes updates run one at a time, in the order the threads
         * obtain the lock.
         */
        public synchronized void send(Object message) {
            if (message instanceof StoreClosed) {
                // Closing only swaps the state; updates that already completed keep their results.
                state = (StoreClosed) message;
                return;
            }
            StoreUpdate update = (StoreUpdate) message;
            q6.MutableStoreFlow ack = (q6.MutableStoreFlow) update.data;
            if (state instanceof StoreClosed) {
                ack.makeCompleting(new q6.FailedCompletion(((StoreClosed) state).cause, false));
                return;
            }
            try {
                // The first update reads the file, which gives null when the file is absent. Later
                // updates reuse the cached value and never read the file again.
                Object current = state instanceof StoreEmpty ? new RetryHelper(StoreFile.this).retry(null, null) : state.value;
                Object next = update.transform.invoke(current, null);
                // The write is skipped when the transform returns null or an equal value. For
                // example, if the current value is "a" and the transform returns "a", nothing is
                // written, the state is still replaced and the flow completes with "a".
                if (next != null && !next.equals(current)) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        // The mkdirs result is not checked, so a folder that could not be created
                        // shows up as an exception from the write.
                        parent.mkdirs();
                    }
                    // Writes the value's toString as UTF-8 and replaces the file's previous
                    // content.
                    Files.write(file.toPath(), next.toString().getBytes(StandardCharsets.UTF_8));
                }
                // The state becomes next even when next is null, so a null result also replaces
                // the cached value.
                state = new StoreState(next);
                // A null result completes the flow with Unit instead of null.
                ack.makeCompleting(next == null ? Unit.INSTANCE : next);
            } catch (Throwable t) {
                // Any throwable from the read, the transform or the write fails only this update.
                // The state stays as it was, because the assignment above is never reached.
                Log.e("StoreFile", "update failed", t);
                ack.makeCompleting(new q6.FailedCompletion(t, false));
            }
        }
    }
}
