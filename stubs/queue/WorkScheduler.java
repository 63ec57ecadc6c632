// Stand-in for androidx.work.WorkManager: keeps the enqueued requests (unique names and policies, tags,
// input, constraints, delay, period), runs them on the main looper, reruns periodic and retried work.
// Tests call WorkScheduler.runPending() to run pending work to completion on the calling thread.
package queue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.store.Preference;
import app.store.SystemIdInfo;
import app.store.TypedHolder;
import app.work.controllers.ConstraintController;
import app.work.trackers.ConstraintTracker;
import app.work.wrapper.WorkerWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import androidx.work.Constraints;
import work.WorkRequest;
import background.SuccessResult;
import app.work.result.RetryResult;

public class WorkScheduler {
    /** WorkInfo states, in androidx.work's order. */
    public static final int ENQUEUED = 0, RUNNING = 1, SUCCEEDED = 2, FAILED = 3, BLOCKED = 4, CANCELLED = 5;
    /** Unique-work policies as the app passes them. */
    public static final int REPLACE = 1, KEEP = 2, APPEND = 3;
    private static final long BACKOFF_MS = 30000L, WAIT_MS = 15000L;

    public static final class Work {
        public final WorkRequest request;
        public final String uniqueName;
        public volatile int state = ENQUEUED;
        public int runAttemptCount;
        public long runAt;
        public Object result;
        /** The id WorkManager hands to the OS scheduler, counted in the work database (see nextSystemId). */
        public final SystemIdInfo systemIdInfo;
        Work after;
        WorkerWrapper wrapper;

        Work(WorkRequest request, String uniqueName, Work after) {
            this.request = request;
            this.uniqueName = uniqueName;
            this.after = after;
            // Counts uptime, which stops in deep sleep, while WorkManager schedules by wall-clock
            // time.
            this.runAt = SystemClock.uptimeMillis() + request.workSpec.initialDelay;
            this.systemIdInfo = new SystemIdInfo(0, nextSystemId(), request.id.toString());
            if (after != null && !isFinished(after.state)) {
                state = BLOCKED;
            }
        }
    }

    private static final Object LOCK = new Object();
    /**
     * Held in memory only, so the queue ends with the process, while WorkManager keeps its work in
     * its database.
     */
    private static final List<Work> WORK = new ArrayList<>();
    private static Context appContext;
    private static Handler handler;
    /** The work database's Preference table (TypedHolder kind 0). */
    private static TypedHolder preferences;
    private static final Runnable RUN_DUE = () -> startDue(false, null);
    private static final ConstraintTracker NETWORK = new ConstraintTracker(Boolean.TRUE);

    static {
        NETWORK.addListener(new ConstraintController(() -> handler.post(RUN_DUE)));
    }

    public final Context context;

    protected WorkScheduler(Context context) {
        this.context = attach(context);
    }

    public static WorkScheduler getInstance(Context context) {
        // Returns a new object on each call, but every object shares the static queue, so they act
        // like WorkManager's single instance.
        return new WorkScheduler(context);
    }

    /** A new Application (a new test) starts with an empty queue. */
    private static Context attach(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (app != appContext) {
                for (Work w : WORK) {
                    cancel(w);
                }
                WORK.clear();
                appContext = app;
                handler = new Handler(Looper.getMainLooper());
                if (preferences != null) {
                    ((WorkDatabase) preferences.target).close();
                }
                preferences = new TypedHolder(WorkDatabase.create(app));
            }
        }
        return app;
    }

    /** WorkManager's IdGenerator: the next id, kept under next_job_scheduler_id in the work database. */
    private static int nextSystemId() {
        Long stored = preferences.getLong("next_job_scheduler_id");
        int id = stored == null ? 0 : stored.intValue();
        preferences.cachePreference(new Preference("next_job_scheduler_id", id == Integer.MAX_VALUE ? 0L : id + 1L));
        return id;
    }

    private static boolean isFinished(int state) {
        return state == SUCCEEDED || state == FAILED || state == CANCELLED;
    }

    private static void cancel(Work w) {
        w.state = CANCELLED;
        if (w.wrapper != null) {
            w.wrapper.resultFuture.cancel(true);
        }
    }

    public void enqueueUniqueWork(String name, int policy, List<? extends WorkRequest> requests) {
        synchronized (LOCK) {
            List<Work> existing = new ArrayList<>();
            for (Work w : WORK) {
                if (name.equals(w.uniqueName) && !isFinished(w.state)) {
                    existing.add(w);
                }
            }
            if (!existing.isEmpty() && policy == KEEP) {
                Log.i("WM-WorkScheduler", "Unique work " + name + " kept");
                return;
            }
            Work after = null;
            if (policy == APPEND && !existing.isEmpty()) {
                after = existing.get(existing.size() - 1);
            } else {
                for (Work w : existing) {
                    cancel(w);
                }
                for (Iterator<Work> it = WORK.iterator(); it.hasNext(); ) {
                    if (name.equals(it.next().uniqueName)) {
                        it.remove();
                    }
                }
            }
            for (WorkRequest r : requests) {
                Work w = new Work(r, name, after);
                WORK.add(w);
                after = w;
            }
        }
        handler.post(RUN_DUE);
    }

    /** Work with this unique name or tag (all work for null), oldest first. */
    public static List<Work> getWork(String nameOrTag) {
        List<Work> found = new ArrayList<>();
        synchronized (LOCK) {
            for (Work w : WORK) {
                if (nameOrTag == null || nameOrTag.equals(w.uniqueName) || w.request.tags.contains(nameOrTag)) {
                    found.add(w);
                }
            }
        }
        return found;
    }

    private static boolean constraintsMet(Work w) {
        Constraints c = w.request.workSpec.getConstraints();
        // Only the network constraint is checked, while WorkManager also holds work back for
        // battery, charging, storage and idle constraints.
        if (c == null || !c.requiresNetwork()) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        NETWORK.setState(info != null && info.isConnected());
        return Boolean.TRUE.equals(NETWORK.currentState);
    }

    /** Starts the due work (all enqueued work when ignoreDelay); returns what it started. */
    private static List<Work> startDue(boolean ignoreDelay, Set<Work> skip) {
        List<Work> due = new ArrayList<>();
        long now = SystemClock.uptimeMillis();
        synchronized (LOCK) {
            for (Work w : WORK) {
                if (w.state == BLOCKED && w.after != null && isFinished(w.after.state)) {
                    w.state = w.after.state == SUCCEEDED ? ENQUEUED : w.after.state;
                }
                if (w.state == ENQUEUED && (ignoreDelay || w.runAt <= now) && (skip == null || !skip.contains(w))
                        && constraintsMet(w)) {
                    w.state = RUNNING;
                    due.add(w);
                }
            }
        }
        for (Work w : due) {
            start(w);
        }
        return due;
    }

    private static void start(Work w) {
        WorkerWrapper wrapper = new WorkerWrapper(appContext, w.request, w.runAttemptCount);
        w.wrapper = wrapper;
        wrapper.resultFuture.addListener(() -> finish(w, wrapper), Runnable::run);
        wrapper.run();
    }

    private static void finish(Work w, WorkerWrapper wrapper) {
        Object result;
        try {
            result = wrapper.resultFuture.get();
        } catch (ExecutionException | InterruptedException | RuntimeException e) {
            result = new background.FailureResult();
        }
        long delay = -1;
        synchronized (LOCK) {
            if (w.state == CANCELLED || w.wrapper != wrapper) {
                return;
            }
            w.result = result;
            w.wrapper = null;
            boolean periodic = w.request.workSpec.isPeriodic();
            if (result instanceof RetryResult) {
                w.runAttemptCount++;
                // Grows linearly by 30 s per attempt (30, 60, 90 s) and ignores the request's
                // backoff settings, while WorkManager's default doubles from 30 s.
                delay = BACKOFF_MS * w.runAttemptCount;
                w.state = ENQUEUED;
            } else if (periodic) {
                w.runAttemptCount = 0;
                delay = w.request.workSpec.h;
                w.state = ENQUEUED;
            } else {
                w.state = result instanceof SuccessResult ? SUCCEEDED : FAILED;
            }
            if (delay >= 0) {
                w.runAt = SystemClock.uptimeMillis() + delay;
            }
        }
        Log.i("WM-WorkScheduler", w.request + " -> " + result);
        handler.postDelayed(RUN_DUE, Math.max(delay, 0));
    }

    /**
     * Runs all pending work (delays ignored) to completion on the calling thread, then the work that
     * it enqueued; periodic and retried work runs once per call. Returns how many runs were made.
     */
    public static int runPending() {
        Set<Work> ran = new HashSet<>();
        while (true) {
            List<Work> started = startDue(true, ran);
            ran.addAll(started);
            List<Work> running = new ArrayList<>();
            synchronized (LOCK) {
                for (Work w : WORK) {
                    if (w.state == RUNNING && w.wrapper != null) {
                        running.add(w);
                    }
                }
            }
            if (started.isEmpty() && running.isEmpty()) {
                return ran.size();
            }
            for (Work w : running) {
                WorkerWrapper wrapper = w.wrapper;
                if (wrapper != null) {
                    await(wrapper);
                }
            }
        }
    }

    private static void await(WorkerWrapper wrapper) {
        boolean main = Looper.myLooper() == Looper.getMainLooper();
        long wallEnd = System.currentTimeMillis() + WAIT_MS;
        while (!wrapper.resultFuture.isDone() && System.currentTimeMillis() < wallEnd) {
            if (main) {
                idleMainLooper();
            }
            synchronized (wrapper.resultFuture) {
                try {
                    if (!wrapper.resultFuture.isDone()) {
                        wrapper.resultFuture.wait(10);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        if (!wrapper.resultFuture.isDone()) {
            Log.w("WM-WorkScheduler", "work still running after " + WAIT_MS + " ms: cancelled");
            wrapper.resultFuture.cancel(true);
        }
    }

    /** Under Robolectric, lets main-looper messages posted by the work run while the test thread waits. */
    private static void idleMainLooper() {
        try {
            Class.forName("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null);
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // not under Robolectric: the main looper runs by itself
        }
    }
}
