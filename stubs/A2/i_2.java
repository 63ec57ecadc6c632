// Stand-in for the Play services Task under its generated name, on top of tasks.Task: h() result,
// i(Class) result or that failure, k() success, g() failure; d/c/n add success, failure and
// completion listeners; f chains a Continuation, l a SuccessContinuation.
package A2;

import java.util.concurrent.Executor;

import tasks.Completion;
import tasks.RpcResponse;
import tasks.Task;

public class i_2 extends Task {
    public final Object h() {
        return getResult();
    }

    public final <X extends Throwable> Object i(Class<X> type) throws X {
        return getResult(type);
    }

    public final boolean k() {
        return isSuccessful();
    }

    public final Exception g() {
        return getException();
    }

    /** Adds a success listener (g_2 or any completion listener). */
    public final i_2 d(Executor executor, Object listener) {
        addOnCompleteListener(t -> {
            if (t.isSuccessful()) deliver(listener, t);
        });
        return this;
    }

    /** Adds a failure listener (f_2 or any completion listener). */
    public final i_2 c(Executor executor, Object listener) {
        addOnCompleteListener(t -> {
            if (!t.isSuccessful()) deliver(listener, t);
        });
        return this;
    }

    /** Adds a completion listener, as addOnCompleteListener(Activity, listener). */
    public final i_2 n(Object activity, Object listener) {
        addOnCompleteListener(t -> deliver(listener, t));
        return this;
    }

    /** continueWith: the result of the continuation completes the returned task. */
    public final r_2 f(Executor executor, a_2 continuation) {
        r_2 next = new r_2();
        addOnCompleteListener(t -> {
            try {
                Object value = continuation.i(this);
                if (value instanceof i_2) ((i_2) value).addOnCompleteListener(v -> next.copy(v));
                else next.setResult(value);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** onSuccessTask: a success runs the continuation and follows the task it returns. */
    public final r_2 l(Executor executor, h_2 continuation) {
        r_2 next = new r_2();
        addOnCompleteListener(t -> {
            if (!t.isSuccessful()) {
                next.copy(t);
                return;
            }
            try {
                r_2 follow = continuation.m(t.getResult());
                if (follow == null) next.setResult(null);
                else follow.addOnCompleteListener(v -> next.copy(v));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    final void copy(RpcResponse t) {
        if (t.isSuccessful()) setResult(t.getResult());
        else setException(t.getException() != null ? t.getException() : new Exception("Task failed"));
    }

    static void deliver(Object listener, RpcResponse t) {
        if (listener instanceof d_2) ((d_2) listener).f((i_2) t);
        else if (listener instanceof Completion) ((Completion) listener).onComplete(t);
        else if (listener instanceof g_2 && t.isSuccessful()) ((g_2) listener).e(t.getResult());
        else if (listener instanceof f_2 && !t.isSuccessful()) ((f_2) listener).d(t.getException());
    }
}
