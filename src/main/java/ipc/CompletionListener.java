/*
 * Completion callback for one pending request. When a response arrives, it removes the request's
 * key from the shared pending table while holding that table's lock, then cancels the timeout
 * scheduled for the request.
 */
package ipc;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import tasks.Completion;
import tasks.RpcResponse;

public final class CompletionListener implements Completion {
    public final PendingRequests requests;
    public final String key;
    public final ScheduledFuture timeout;

    public CompletionListener(PendingRequests pendingRequests, String str, ScheduledFuture future) {
        this.requests = pendingRequests;
        this.key = str;
        this.timeout = future;
    }

    @Override
    public final void onComplete(RpcResponse response) {
        PendingRequests pendingRequests = this.requests;
        String str = this.key;
        Future future = this.timeout;
        synchronized (pendingRequests.pending) {
            pendingRequests.pending.remove(str);
        }
        // Passing false lets a timeout task that is already running finish instead of interrupting
        // it.
        future.cancel(false);
    }
}
