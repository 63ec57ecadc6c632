// Stand-in for the ads SDK's log writer (generated name Ab): no ad logs are sent here.
package com.google.android.gms.internal.ads;

public class Ab {
    public final int kind;

    public Ab(int kind) {
        this.kind = kind;
    }
}
