// Stand-in for com.google.android.gms.tasks.Tasks (forResult: an already successful task).
package futures;

import tasks.Task;

public final class Tasks {
    private Tasks() {}

    public static Task forResult(Object value) {
        return Task.forResult(value);
    }
}
