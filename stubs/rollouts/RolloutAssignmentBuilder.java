// Stand-in for Firebase Remote Config's RolloutAssignment builder.
package rollouts;

public class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFields;

    public record Assignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    }

    public Assignment build() {
        if (setFields != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            // This message names no property, unlike the AutoValue builder, which lists each
            // missing one.
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return new Assignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
