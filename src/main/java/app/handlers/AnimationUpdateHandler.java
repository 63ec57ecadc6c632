/*
 * Handles each frame of a ValueAnimator in one of two ways, fixed by the action code given at
 * construction, and keeps no state of its own. Action 0 expects a View target and an animator of
 * Float values. Any other action expects a StepperActivity target and an animator of Integer
 * colors. A mismatched target or value type throws ClassCastException. The open-once guard lives
 * in StepperActivity.accountOpened, so it is shared by every handler bound to that activity.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.StepperActivity;
import it.wellelix.R;

/**
 * Action 0 sets a view's bottom padding or height from the animated value; otherwise colors
 * StepperActivity's background and opens AccountActivity once the final color is reached.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int action;
    public final KeyEvent.Callback target;
    /**
     * Has two meanings: the padding used when the animated value is not positive (action 0), or
     * the color that ends the stepper (other actions).
     */
    public final int fallback;

    public AnimationUpdateHandler(KeyEvent.Callback target, int fallback, int action) {
        this.action = action;
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (action) {
            case 0: {
                View view = (View) target;
                // The value is unboxed as a Float, so the animator must be built with ofFloat for
                // this action.
                float f = (float) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (view instanceof RecyclerView) {
                    // A value of 0 or below is replaced by fallback, and positive values are
                    // truncated, e.g. 0 gives fallback and 120.7 gives 120.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), f > 0.0f ? (int) f : fallback);
                    return;
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // No fallback applies here, so a value of 0 or below becomes the height
                    // directly. setLayoutParams is needed for the new height to trigger a layout.
                    layoutParams.height = (int) f;
                    view.setLayoutParams(layoutParams);
                    return;
                }
            }
            default: {
                // Needs an animator of Integer values, for example one built with ofArgb or ofInt.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                StepperActivity stepperActivity = (StepperActivity) target;
                stepperActivity.findViewById(R.id.stepper_root).setBackgroundColor(intValue);
                // fallback doubles as the final color. accountOpened makes AccountActivity open
                // only once, even if several frames carry that color.
                if (intValue == fallback && !stepperActivity.accountOpened) {
                    stepperActivity.accountOpened = true;
                    Log.e("StepperActivity", "openMain: ");
                    Intent intent = new Intent(stepperActivity, AccountActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    stepperActivity.startActivity(intent);
                    // Finishing right after startActivity keeps the stepper out of the back stack.
                    // NO_ANIMATION suppresses the window transition between the two.
                    stepperActivity.finish();
                }
                break;
            }
        }
    }
}
