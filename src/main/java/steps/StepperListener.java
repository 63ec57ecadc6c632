/*
 * Implementers must supply onStepAction; onStepsCompleted finishes the implementer when it is an
 * Activity and does nothing otherwise.
 */
package steps;

import android.app.Activity;

/** Hears the stepper: the action of an action step, and the end of the last step. */
public interface StepperListener {
    void onStepAction();

    /** By default a screen listening to the stepper closes when the steps are done. */
    default void onStepsCompleted() {
        if (this instanceof Activity) ((Activity) this).finish();
    }
}
