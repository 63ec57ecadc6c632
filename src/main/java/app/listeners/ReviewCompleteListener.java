/*
 * Completion callback that only logs a task's outcome. A successful RpcResponse logs its result at
 * info level, and a failed one logs its exception at warning level, both under the
 * ItemEditActivity tag.
 */
package app.listeners;

import android.util.Log;

import app.handlers.ItemEditActivity;
import app.store.Presenter;
import tasks.Completion;
import tasks.RpcResponse;

/**
 * The in-app review request finished (kind 2): a failure is only logged, since a review never
 * stands in the way of the editor; a success is noted with the flow that asked for it.
 */
public final class ReviewCompleteListener implements Completion {
    public final ItemEditActivity activity;
    public final int kind;
    public final Presenter reviewFlow;

    public ReviewCompleteListener(ItemEditActivity activity, int kind, Presenter reviewFlow) {
        this.activity = activity;
        this.kind = kind;
        this.reviewFlow = reviewFlow;
    }

    @Override
    public void onComplete(RpcResponse task) {
        // isSuccessful picks the branch, so getResult is read only on success and getException
        // only on failure. A null result still logs, as the text "null".
        if (task.isSuccessful()) Log.i("ItemEditActivity", "review flow ready: " + task.getResult());
        else Log.w("ItemEditActivity", "review flow failed", task.getException());
    }
}
