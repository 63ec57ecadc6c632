// Stand-in for the Play services auth callback binder (generated name auth.J0_2): completes the task source.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import tasks.TaskCompletionSource;

public class J0_2 extends Binder {
    public final TaskCompletionSource source;

    public J0_2(TaskCompletionSource source) {
        this.source = source;
    }
}
