// Stand-in for the ads SDK's overlay listener (generated name wk).
package com.google.android.gms.internal.ads;

public interface wk {
    /** The overlay is about to be left. */
    void f0();
}
