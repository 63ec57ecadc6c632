// Stand-in for Play services GoogleApi under its generated name: j is the manager that runs its calls on the
// main thread; e runs one api call and returns the task it completes. It is its own connected client (d2.j_2).
package b2;

import android.content.Context;

import app.support.n_2;
import tasks.Task;
import tasks.TaskCompletionSource;

public class f_2 implements d2.j_2 {
    public final Context context;
    public final T0.v_2 api;
    public final c2.f_2 j = new c2.f_2();

    public f_2(Context context, Object activity, T0.v_2 api, a_2 options, e_2 settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
    }

    public final Task e(int kind, n_2 call) {
        TaskCompletionSource source = new TaskCompletionSource();
        j.H.post(() -> {
            try {
                call.e(this, source);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.a;
    }
}
