package logic;

import tasks.Task;

/**
 * Small callbacks picked by kind. As a success continuation (kind 4, after the remote-config fetch) it gives a
 * task finished with no value. Kind 6 (VersionProvider) is the home screen's remote-config owner.
 */
public class LogicCallback implements A2.h_2 {
    public final int kind;

    public LogicCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Task m(Object result) {
        Task task = new Task();
        task.setResult(null);
        return task;
    }
}
