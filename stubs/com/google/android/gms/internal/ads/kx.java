// Stand-in for a Play services Handler subclass (generated name kx): a Handler on the given looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class kx extends Handler {
    public final int kind;

    public kx(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
