/*
 * Adds nothing to DelayedTask; it only passes kind and target to the parent constructor under
 * another class name.
 */
package app.tasks;

import common.DelayedTask;

/** The delayed step of the create screens under the name BaseCreateActivity uses. */
public final class DeferredTask extends DelayedTask {
    public DeferredTask(int kind, Object target) {
        super(kind, target);
    }
}
