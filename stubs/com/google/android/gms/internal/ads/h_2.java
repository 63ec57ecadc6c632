// Stand-in for the ads SDK's network monitor (generated name h_2): no ad network here.
package com.google.android.gms.internal.ads;

public class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
