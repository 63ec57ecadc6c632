// Stand-in for the outside SDK class of this name (no real service here).
package rollouts;

public class RolloutAssignmentBuilder {
}
