// Stand-in for androidx.work's ConstraintController: runs its callback when its constraint becomes met.
package app.work.controllers;

public final class ConstraintController {
    public final Object callback;
    public Object currentValue;

    public ConstraintController(Runnable onMet) {
        callback = onMet;
    }

    /**
     * Unlike androidx.work, it never reports a constraint as unmet, and it leaves currentValue
     * unchanged.
     */
    public void updateCallback(Object callback, Object value) {
        if (Boolean.TRUE.equals(value)) {
            ((Runnable) callback).run();
        }
    }
}
