// Stand-in for the Google Mobile Ads SDK (native ad loaded listener); no ad service here.
package com.google.android.gms.internal.ads;

import app.clipboard.TaskDispatcher;

public class F8 {
    public final int kind;
    public final TaskDispatcher listener;

    public F8(int kind, TaskDispatcher listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
