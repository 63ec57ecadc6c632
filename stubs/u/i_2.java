// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (generated name u.i_2).
package u;

import app.concurrent.ResultCompleter;
import app.work.future.SettableResult;

import callback.CompletionCallback;

public final class i_2 implements ResultCompleter, CompletionCallback {
    public final SettableResult<Object> future = new SettableResult<>();
    public Object tag;

    /** Completes the future with the result; later calls are ignored. */
    public final boolean a(Object result) {
        return future.set(result);
    }

    @Override
    public final void set(Object result) {
        a(result);
    }

    @Override
    public final void complete(Object result) {
        a(result);
    }
}
