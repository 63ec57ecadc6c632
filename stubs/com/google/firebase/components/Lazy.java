// Stand-in for Firebase Lazy: makes its value once, on first get().
package com.google.firebase.components;

import java.util.function.Supplier;

public final class Lazy {
    private final Supplier supplier;
    private Object value;

    public Lazy(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        // A null result is not kept, so the supplier runs again on the next get(), unlike
        // Firebase's Lazy, which caches null too.
        if (value == null) value = supplier.get();
        return value;
    }
}
