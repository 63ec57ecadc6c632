/*
 * Single-method contract, where pos is the position of a step.
 */
package steps;

/** A stepper that opens the body of one step at a time. */
public interface StepperView {
    void highlightStep(int pos);
}
