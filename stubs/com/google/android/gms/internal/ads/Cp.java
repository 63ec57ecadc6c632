// Stand-in for Firebase Messaging's AutoInit holder (also used by the app as a plain value holder).
package com.google.android.gms.internal.ads;

public class Cp {
    public boolean q;
    public Object v;
    public Object w;
    public Object x;
    public Object y;

    /** initialize: reads the stored auto-init flag (nothing to read here). */
    public void i() {
    }
}
