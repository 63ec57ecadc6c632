// Stand-in for Room's LiveData over a query: re-runs its query on the main thread and hands the rows to its observers whenever its tables change.
package androidx.room;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.lifecycle.Observer;

/**
 * Unlike Room's LiveData, the query runs on the main thread, and every observer is called whether
 * or not its owner is started. An owner is dropped only when it is a destroyed Activity, found at
 * the next refresh.
 */
public class RoomTrackingLiveData {
    private final InvalidationTracker tracker;
    private final Callable callable;
    private final Map<Observer, Object> observers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private final Runnable invalidated = () -> { main.removeCallbacks(refresh); main.post(refresh); };
    private Object value;

    public RoomTrackingLiveData(InvalidationTracker tracker, Callable callable) {
        this.tracker = tracker;
        this.callable = callable;
    }

    /** Observes for as long as the owner lives. */
    public void d(Object owner, Observer observer) { observe(owner, observer); }

    public void observe(Object owner, Observer observer) {
        synchronized (observers) {
            observers.put(observer, owner);
        }
        tracker.addObserver(invalidated);
        invalidated.run();
    }

    public void removeObserver(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
            if (observers.isEmpty()) tracker.removeObserver(invalidated);
        }
    }

    public Object getValue() { return value; }

    private void refresh() {
        try {
            value = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Map<Observer, Object> now;
        synchronized (observers) {
            now = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<Observer, Object> e : now.entrySet()) {
            Object owner = e.getValue();
            if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
                removeObserver(e.getKey());
            } else {
                e.getKey().I(value);
            }
        }
    }
}
