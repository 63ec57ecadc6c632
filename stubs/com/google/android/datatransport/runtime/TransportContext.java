// Stand-in for datatransport's TransportContext: a backend name and priority; builder() is T0.v_2's builder role.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public static T0.v_2 builder() {
        return new T0.v_2();
    }
}
