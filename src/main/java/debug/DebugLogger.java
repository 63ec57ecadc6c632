package debug;

/** app.debug.DebugLog under the name its callers use. */
public class DebugLogger extends app.debug.DebugLog {
}
