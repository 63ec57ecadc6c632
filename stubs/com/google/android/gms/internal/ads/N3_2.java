// Stand-in for an ads SDK callback bound to its owner (generated name N3_2).
package com.google.android.gms.internal.ads;

public class N3_2 {
    public final int kind;
    public final Object owner;

    public N3_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
