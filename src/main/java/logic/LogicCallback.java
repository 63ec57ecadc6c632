/*
 * Continues a task chain by discarding the previous step's value and returning a task already
 * completed with null, so the next step receives null.
 */
package logic;

import tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

/**
 * Small callbacks picked by kind. As a success continuation (kind 4, after the remote-config fetch) it gives a
 * task finished with no value. Kind 6 (VersionProvider) is the home screen's remote-config owner.
 */
public class LogicCallback implements SuccessContinuation {
    public final int kind;

    public LogicCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        // kind is not read here, so every instance behaves the same way as a continuation.
        Task task = new Task();
        task.setResult(null);
        return task;
    }
}
