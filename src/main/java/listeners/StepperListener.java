package listeners;

/** The stepper listener under the name the onboarding screens implement. */
public interface StepperListener extends steps.StepperListener {
}
