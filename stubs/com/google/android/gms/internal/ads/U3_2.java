// Stand-in for the ads SDK's signal-processing failure (generated name U3_2).
package com.google.android.gms.internal.ads;

public class U3_2 extends Exception {
    public U3_2(String message) {
        super(message);
    }
}
