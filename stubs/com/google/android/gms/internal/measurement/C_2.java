// Stand-in for a Play services internal function type (generated name C_2): adds an entry to a scope, giving the new scope.
package com.google.android.gms.internal.measurement;

public interface C_2 {
    app.store.Scope f(n_2 entry);
}
