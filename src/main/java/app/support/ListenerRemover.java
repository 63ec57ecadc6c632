/*
 * Completion callback that, once an RPC finishes, removes the entry stored under its key from one
 * of two owners chosen by kind.
 */
package app.support;

import tasks.Completion;
import app.tasks.Key;
import tasks.RpcResponse;

import app.store.Presenter;

import app.review.ReviewTaskSource;

import java.util.Map;

public final class ListenerRemover implements Completion {
    public final int kind;
    public final Object target;
    public final Key key;

    public ListenerRemover(Object target, Key key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void onComplete(RpcResponse result) {
        // Kind 0 treats target as a Presenter and edits its listeners map; any other kind treats
        // it as a ReviewTaskSource.
        switch (kind) {
            case 0:
                // Remove the listener registered under this key
                ((Map) ((Presenter) target).listeners).remove(key);
                return;

            default:
                // Remove the entry while holding the source's lock
                ReviewTaskSource source = (ReviewTaskSource) target;
                Key taskKey = key;
                // That source's entries are guarded by its lock, so removal synchronizes on it;
                // the Presenter path takes no lock.
                synchronized (source.lock) {
                    source.entries.remove(taskKey);
                }
        }
    }
}
