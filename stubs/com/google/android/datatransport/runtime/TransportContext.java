// Stand-in for datatransport's TransportContext: a backend name and priority; builder() gives a Builder of the backend
// name, extras and priority, whose build() gives the context (the builder itself, holding them).
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String backendName;
        public byte[] extras;
        public Object priority;

        public Builder setBackendName(String backendName) { this.backendName = backendName; return this; }

        public Builder setPriority(Object priority) { this.priority = priority; return this; }

        /**
         * This returns the builder itself with no checks, whereas the library returns a
         * TransportContext and throws when the backend name or priority is unset.
         */
        public Builder build() { return this; }
    }
}
