/*
 * Completion listener that ignores the task's outcome and removes its completion source from the
 * client's pendingTasks while holding the client's lock, so code synchronized on that lock sees
 * the list either before or after the removal.
 */
package app.service;

import app.play.CompletionSource;
import app.review.service.ReviewServiceClient;
import tasks.Completion;
import tasks.RpcResponse;

/** When a pending review call's task completes, it leaves the client's list of pending calls. */
public final class PendingTaskListener implements Completion {
    public final ReviewServiceClient client;
    public final CompletionSource source;
    public final int kind;

    public PendingTaskListener(ReviewServiceClient client, CompletionSource source, int kind) {
        this.client = client;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(RpcResponse task) {
        synchronized (client.lock) {
            client.pendingTasks.remove(source);
        }
    }
}
