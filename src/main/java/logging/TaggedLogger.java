/*
 * Adds no behaviour; the constructor only passes kind and tag up.
 */
package logging;

/** app.debug.DebugLog under the name its callers use. */
public class TaggedLogger extends app.debug.DebugLog {
    public TaggedLogger(int kind, String tag) {
        super(kind, tag);
    }
}
