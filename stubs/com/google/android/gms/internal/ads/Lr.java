// Stand-in for the ads SDK's request queue holder (generated name Lr): the queue, its handler and its lock.
package com.google.android.gms.internal.ads;

public class Lr {
    public final int kind;
    public Object v;
    public Object w;
    public Object x;

    public Lr(int kind) {
        this.kind = kind;
    }
}
