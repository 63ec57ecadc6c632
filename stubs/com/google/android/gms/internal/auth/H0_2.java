// Stand-in for the Play services auth client (generated name auth.H0_2).
package com.google.android.gms.internal.auth;

public class H0_2 extends d2.e_2 {
}
