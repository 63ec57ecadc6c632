// Stand-in for the Play services auth callback binder (generated name auth.J0_2): completes the task source.
package com.google.android.gms.internal.auth;

import android.os.Binder;

public class J0_2 extends Binder {
    public final A2.j_2 source;

    public J0_2(A2.j_2 source) {
        this.source = source;
    }
}
