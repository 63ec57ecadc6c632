// Stand-in for Firebase's TransportRegistrar: the event transport runtime.
package com.google.firebase.datatransport;

import app.metrics.transport.TransportRuntime;

public class TransportRegistrar {
    public static Object a(n.A1_2 container) {
        return TransportRuntime.getInstance();
    }
}
