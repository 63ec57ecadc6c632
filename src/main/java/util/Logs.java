package util;

/** app.debug.DebugLog under the name its callers use. */
public class Logs extends app.debug.DebugLog {
}
