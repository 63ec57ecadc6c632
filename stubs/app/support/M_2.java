// Stand-in for Play services' register-listener api call under its generated name (zaf): a the registration,
// b the task source it completes.
package app.support;

import tasks.TaskCompletionSource;
import com.google.android.gms.common.api.GoogleApi;

public final class M_2 {
    public final F_2 a;
    public final TaskCompletionSource b;

    public M_2(F_2 registration, TaskCompletionSource source) {
        this.a = registration;
        this.b = source;
    }

    public final void a(GoogleApi client) {
        try {
            a.a.a(client, b);
        } catch (RuntimeException e) {
            b.setException(e);
        }
    }
}
