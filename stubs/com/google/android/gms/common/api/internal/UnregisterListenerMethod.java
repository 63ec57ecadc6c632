// Stand-in for Play services' com.google.android.gms.common.api.internal.UnregisterListenerMethod: u the builder,
// v the listener key.
package com.google.android.gms.common.api.internal;

public final class UnregisterListenerMethod {
    public final Object u;
    public final Object v;

    public UnregisterListenerMethod(Object builder, Object key) {
        u = builder;
        v = key;
    }
}
