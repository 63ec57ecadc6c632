// Stand-in name for a small value holder the SDK and the app share: two alpha ends of a fade
// (start, end) with a mode and a flag; also the ads SDK's response info handle.
package com.google.android.gms.internal.ads;

public class w0_2 {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;

    public w0_2(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
