/*
 * Advances the onboarding stepper once either kind of notification result comes back.
 */
package app.intro;

import it.wellelix.ui.intro.StepperActivity;
import androidx.activity.result.ActivityResultCallback;

/**
 * Results of the stepper's notification step (kind 0 the permission answer, kind 1 the return from
 * settings): either way the action step is done and the next step opens.
 */
public final class StepperResultListener implements ActivityResultCallback {
    public final StepperActivity activity;
    public final int kind;

    public StepperResultListener(StepperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void g(Object result) {
        // The result and kind are ignored: any answer, granted or not, highlights step 1; while
        // the stepper is null nothing happens.
        if (activity.stepper != null) activity.stepper.highlightStep(1);
    }
}
