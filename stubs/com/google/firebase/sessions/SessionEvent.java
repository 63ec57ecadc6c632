// Stand-in for Firebase sessions' SessionEvent.
package com.google.firebase.sessions;

/**
 * Holds only a flat id and timestamp. The real event nests these in session data, next to an event
 * type and app info.
 */
public class SessionEvent {
    public final String sessionId;
    public final long timestampUs;

    public SessionEvent(String sessionId, long timestampUs) {
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
