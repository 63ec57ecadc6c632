// Stand-in for Firebase sessions' SessionEvents: SESSION_EVENT_ENCODER.encode(event) is the event as JSON.
package com.google.firebase.sessions;

import com.google.gson.Gson;

public class SessionEvents {
    public static final SessionEvents SESSION_EVENT_ENCODER = new SessionEvents();

    public final String encode(Object event) {
        return new Gson().toJson(event);
    }
}
