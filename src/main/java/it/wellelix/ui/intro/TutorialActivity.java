/*
 * Replays the four onboarding steps as a tutorial under a toolbar whose back indicator leaves the
 * screen. It has no permission step and reads or writes no preferences.
 */
package it.wellelix.ui.intro;

import listeners.StepperListener;

import android.os.Bundle;
import android.view.View;

import steps.Step;

import com.google.android.material.appbar.MaterialToolbar;

import app.tasks.AppCompatBaseActivity;

import it.wellelix.R;
import it.wellelix.core.stepper.Stepper;

public class TutorialActivity extends AppCompatBaseActivity implements StepperListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stepper_tutorial);

        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Kept as a local; the activity holds no reference to the stepper after onCreate.
        final Stepper stepper = findViewById(R.id.stepper);
        Step step1 = new Step(getString(R.string.stepper_1_heading), getString(R.string.stepper_1_summary));
        step1.layoutRes = R.layout.onboarding_1_offline_first;
        Step step2 = new Step(getString(R.string.stepper_2_heading),getString(R.string.stepper_2_summary));
        step2.layoutRes = R.layout.onboarding_2_no_ads;
        Step step3 = new Step(getString(R.string.stepper_3_heading),getString(R.string.stepper_3_summary));
        step3.layoutRes = R.layout.onboarding_3_auto_list;
        Step step4 = new Step(getString(R.string.stepper_4_heading),getString(R.string.stepper_4_summary));
        step4.layoutRes = R.layout.onboarding_4_password_reset;
        stepper.setSteps(step1, step2, step3, step4);
        // This activity receives the stepper's callbacks, though only onStepAction is overridden
        // in this class.
        stepper.setOnStepperListener(this);
        final MaterialToolbar materialToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        setTitle(getString(R.string.tutorial_slide_title));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().applyBackIndicator();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is handled as a Back press, which by default finishes this activity, and the
        // superclass result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onStepAction() {
    }
}
