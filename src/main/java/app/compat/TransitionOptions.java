package app.compat;

import android.app.ActivityOptions;

/** The activity options of a scene transition, as the home screen keeps them. */
public final class TransitionOptions extends E.e_2 {
    public TransitionOptions(ActivityOptions options) {
        super(options);
    }
}
