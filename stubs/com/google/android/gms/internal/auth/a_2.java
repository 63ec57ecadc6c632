// Stand-in for the Play services auth API client (generated name auth.a_2).
package com.google.android.gms.internal.auth;

public class a_2 {
}
