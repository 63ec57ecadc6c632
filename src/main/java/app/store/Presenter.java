/*
 * An object with several roles, whose constructors fill only the fields a role needs. target and
 * delegate always hold the same object, listener holds the role's partner and kind holds the role
 * number. update and create cast target to a Context to arm or cancel a reminder, and onResult
 * feeds a list to an AppListAdapter only for kind 24. setState and build wrap stored state in a
 * Snapshot, while the BitMatrix constructor sets only blackMatrix.
 */
package app.store;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.result.Snapshot;
import app.list.AppListAdapter;
import callback.ErrorCallback;
import imaging.binarize.BitMatrix;
import model.Ruppu;

/**
 * One class for several small roles, picked by kind: a wrapper of a delegate (the review flow),
 * kind 22 arms or clears a saved item's reminder, kind 23 holds a worker and its completer for a
 * delete request, kind 24 puts the installed apps it is handed into an adapter, and a holder of a
 * binarized picture for the Data Matrix reader.
 */
public class Presenter implements ErrorCallback {
    public final int kind;
    public final Object target;
    public final Object listener;
    public final Object delegate;
    public final Map listeners = new HashMap();
    public final Map pending = new HashMap();
    public BitMatrix blackMatrix;
    public Object state;

    public Presenter(Object delegate) {
        this(delegate, null, 0);
    }

    public Presenter(Context context, int kind) {
        // The context becomes target, which the reminder methods cast back to Context.
        this(context, null, kind);
    }

    public Presenter(Object target, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        // delegate and target are the same object, so either name reaches it.
        this.delegate = target;
        this.listener = listener;
    }

    public Presenter(BitMatrix blackMatrix) {
        this(null, null, 0);
        this.blackMatrix = blackMatrix;
    }

    public final BitMatrix getBlackMatrix() {
        return blackMatrix;
    }

    /** A saved item that has an alarm time gets its reminder armed. */
    public final void update(Ruppu item) {
        scheduling.ReminderScheduler.setAlarm((Context) target, item);
    }

    /** A saved item without an alarm time has any reminder cleared. */
    public final void create(Ruppu item) {
        scheduling.ReminderScheduler.cancelAlarm((Context) target, item);
    }

    public final void setState(Object state) {
        this.state = state;
    }

    public final Snapshot build() {
        // Wraps whatever state was set last, or null if setState was never called.
        return new Snapshot(state);
    }

    @Override
    public void onResult(Object result) {
        // Other kinds ignore results; kind 24 needs listener to be an AppListAdapter and result to
        // be a List.
        if (kind == 24) ((AppListAdapter) listener).setItems((List) result);
    }

    @Override
    public void onError(String message) {
        // Errors are only logged, with kind in the message so the role can be told apart.
        Log.e("Presenter", "kind " + kind + " failed: " + message);
    }
}
