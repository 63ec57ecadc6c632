/*
 * Holds one step's text; layoutRes and hasAction stay mutable and start at 0 and false until the
 * caller sets them.
 */
package steps;

/** One step of the onboarding stepper: its heading, summary, body layout, and whether it asks for an action. */
public class Step {
    public final String title;
    public final String description;
    public int layoutRes;
    public boolean hasAction;

    public Step(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
