/*
 * One messaging-service request: its id, the message code in what, its Bundle payload, and a
 * TaskCompletionSource whose task RequestQueue settles.
 */
package ipc;

import android.os.Bundle;

import tasks.TaskCompletionSource;

/** One request for the messaging service; its answer completes completion.task. */
public class QueuedRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public QueuedRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        // Gives the code and id, e.g. "Request { what=1 id=5 }", for logs.
        return "Request { what=" + what + " id=" + requestId + " }";
    }
}
