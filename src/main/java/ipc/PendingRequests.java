/*
 * Keeps the messaging-service requests that still await an answer in a map by key, and the last
 * request id in a static field.
 */
package ipc;

import java.util.HashMap;
import java.util.Map;

/** Requests sent to the messaging service and not yet answered, by request key. */
public class PendingRequests {
    /** Id of the last request sent. */
    public static int requestId;
    public final Map<String, Object> pending = new HashMap<>();
}
