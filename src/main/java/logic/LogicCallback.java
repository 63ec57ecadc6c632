package logic;

import A2.r_2;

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
    public r_2 m(Object result) {
        r_2 task = new r_2();
        task.setResult(null);
        return task;
    }
}
