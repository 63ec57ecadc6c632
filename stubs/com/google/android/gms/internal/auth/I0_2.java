// Stand-in for the Play services auth service proxy (generated name auth.I0_2).
package com.google.android.gms.internal.auth;

public class I0_2 extends com.google.android.gms.internal.ads.H4_2 {
}
