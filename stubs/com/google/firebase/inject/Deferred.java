// Stand-in for Firebase's Deferred: its DeferredHandler is told when the provider is available.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
