/*
 * Holds only an integer kind code and has no other state or behavior.
 */
package app.debug;

/** Debug settings of the link-preview services; kind picks the set. */
public final class DebugSettingsBuilder {
    public final int kind;

    public DebugSettingsBuilder(int kind) {
        this.kind = kind;
    }
}
