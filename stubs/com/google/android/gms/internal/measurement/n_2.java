// Stand-in for a Play services internal value (generated name n_2): an entry put into an app.store.Scope.
package com.google.android.gms.internal.measurement;

public class n_2 {
}
