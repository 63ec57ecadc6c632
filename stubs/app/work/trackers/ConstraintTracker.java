// Stand-in for androidx.work's ConstraintTracker: holds one constraint's state and tells its controllers when it changes.
package app.work.trackers;

import app.tasks.DispatchRunnable;
import app.work.controllers.ConstraintController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ConstraintTracker {
    public volatile Object currentState;
    private final List<ConstraintController> listeners = new ArrayList<>();

    public ConstraintTracker(Object initialState) {
        currentState = initialState;
    }

    /**
     * Unlike androidx.work, adding a listener neither starts tracking nor tells it the current
     * state.
     */
    public synchronized void addListener(ConstraintController controller) {
        listeners.add(controller);
    }

    public void setState(Object state) {
        List<ConstraintController> copy;
        synchronized (this) {
            if (Objects.equals(currentState, state)) {
                return;
            }
            currentState = state;
            copy = new ArrayList<>(listeners);
        }
        new DispatchRunnable(copy, 5, this).run();
    }
}
