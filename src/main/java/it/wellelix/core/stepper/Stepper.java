/*
 * Builds a vertical list of step rows from Step items and toggles which row shows its start badge.
 * setSteps must run before highlightStep, because it creates the steps list that highlightStep
 * walks. Each call clears and rebuilds every row, so the list and the child views always match in
 * order and count. The listener is only stored by this class.
 */
package it.wellelix.core.stepper;

import transition.FadeTransition;
import transition.TransitionUtils;

import steps.StepItemView;
import steps.StepperListener;
import steps.StepperView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import steps.Step;

import java.util.ArrayList;
import it.wellelix.R;

public class Stepper extends LinearLayout implements StepperView {

    public final Context context;
    /**
     * Holds the StepItemView rows in the order they were added; it is null until setSteps runs, so
     * calling highlightStep earlier throws.
     */
    public ArrayList steps;
    public StepperListener listener;

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * Rows are configured by position. With three items, row 0 hides its top line and previous
     * button and shows the badge, row 2 hides its bottom line and gets the finish label, and the
     * numbers read 1, 2, 3. An empty call leaves no rows and an empty list.
     */
    public final void setSteps(Step... items) {
        removeAllViews();
        steps = new ArrayList<View>();
        for (int i = 0; i < items.length; i++) {
            Step item = items[i];

            StepItemView stepView = new StepItemView(context);
            stepView.index = i;
            stepView.first = i == 0;
            stepView.last = i == items.length - 1;
            stepView.topLine.setVisibility(stepView.first ? GONE : VISIBLE);
            stepView.bottomLine.setVisibility(stepView.last ? GONE : VISIBLE);
            stepView.startBadge.setVisibility(stepView.first ? VISIBLE : GONE);
            stepView.prevButton.setVisibility(stepView.first ? GONE : VISIBLE);
            stepView.nextButton.setText(stepView.context.getText(stepView.last ? R.string.step_finish : R.string.step_next));
            stepView.numberView.setText(String.valueOf(i + 1));
            stepView.titleView.setText((String) item.title);
            stepView.descriptionView.setText((String) item.description);
            stepView.contentContainer.removeAllViews();
            stepView.contentContainer.addView(LayoutInflater.from(stepView.context)
                    .inflate(item.layoutRes, stepView.contentContainer, false));
            // a highlighted step gets its own button label
            if (stepView.highlighted = item.hasAction) {
                stepView.nextButton.setText(stepView.context.getText(R.string.step_highlight_action));
            }
            stepView.stepper = this;
            addView(stepView);
            steps.add(stepView);
        }
    }

    // Shows the body of the step at pos only, animating every change.
    public final void highlightStep(int pos) {
        for (int i = 0; i < steps.size(); i++) {
            StepItemView currentItemView = (StepItemView) steps.get(i);
            boolean hide = (i == pos);
            boolean visible = (currentItemView.startBadge.getVisibility() == VISIBLE);
            // Only rows whose badge state differs from the target are animated, so a second call
            // with the same pos starts no transitions, and a pos outside the range hides every
            // badge.
            if (hide != visible) {
                TransitionUtils.beginTransition((ViewGroup) currentItemView.getRootView(), new FadeTransition());
                currentItemView.startBadge.setVisibility(hide ? VISIBLE : GONE);
            }
        }
    }

    public void setOnStepperListener(StepperListener listener) {
        this.listener = listener;
    }
}
