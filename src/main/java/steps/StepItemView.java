/*
 * Inflates one stepper row and wires its clicks to the owning Stepper, which the caller must
 * assign to stepper along with index, last and highlighted. Until stepper is set, every click does
 * nothing. Clicks only ask the Stepper to highlight a step or notify its listener, so the Stepper
 * decides which step is open.
 */
package steps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.wellelix.R;
import it.wellelix.core.stepper.Stepper;

/**
 * One row of the stepper: number, title and summary, and a body (startBadge) holding the step's
 * own layout and its back / next buttons. Next runs the step's action, ends the steps on the last
 * one, or opens the following step; back opens the previous one.
 */
public class StepItemView extends LinearLayout {
    public final Context context;
    public final View topLine;
    public final View bottomLine;
    public final View startBadge;
    public final TextView numberView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final FrameLayout contentContainer;
    public final Button prevButton;
    public final Button nextButton;
    public Stepper stepper;
    public int index;
    public boolean first;
    public boolean last;
    public boolean highlighted;

    public StepItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        // Attaching the layout to this view makes its views children, which the findViewById calls
        // below rely on.
        LayoutInflater.from(context).inflate(R.layout.step_item, this, true);
        topLine = findViewById(R.id.top_line);
        bottomLine = findViewById(R.id.bottom_line);
        startBadge = findViewById(R.id.start_badge);
        numberView = findViewById(R.id.step_number);
        titleView = findViewById(R.id.step_title);
        descriptionView = findViewById(R.id.step_description);
        contentContainer = findViewById(R.id.step_content);
        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(v -> onNext());
        // Ignored on the first row, because index 0 has no previous step.
        prevButton.setOnClickListener(v -> {
            if (stepper != null && index > 0) stepper.highlightStep(index - 1);
        });
        titleView.setOnClickListener(v -> {
            if (stepper != null) stepper.highlightStep(index);
        });
    }

    /**
     * The checks run in order, so a highlighted row fires onStepAction even when it is also last.
     * At index 2, with last and highlighted both false, a click highlights step 3.
     */
    private void onNext() {
        if (stepper == null) return;
        StepperListener listener = stepper.listener;
        if (highlighted) {
            // If there is no listener, the click does nothing.
            if (listener != null) listener.onStepAction();
        } else if (last) {
            if (listener != null) listener.onStepsCompleted();
        } else {
            stepper.highlightStep(index + 1);
        }
    }
}
