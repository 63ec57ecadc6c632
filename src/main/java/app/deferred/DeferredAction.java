/*
 * A Runnable that clears the tagOpen flag on its target. The target is typed Object and cast at
 * run time, and the kind code is never read.
 */
package app.deferred;

import app.support.XmlSerializer;

/**
 * The settle step a sheet's settling tracker (XmlSerializer modes 2 and 3) posts to the sheet view: when it runs the
 * step is no longer posted, so the next settle request posts again. The sheet stand-ins have no drag helper to
 * continue settling with, so there is no further step.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    /**
     * Must be an XmlSerializer, because run casts it and throws ClassCastException otherwise.
     */
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((XmlSerializer) target).tagOpen = false;
    }
}
