// Stand-in for Play services Auth: GOOGLE_SIGN_IN_API is the sign-in API (a T0.v_2 builder).
package com.google.android.gms.auth.api;

public final class Auth {
    public static final T0.v_2 GOOGLE_SIGN_IN_API = new T0.v_2();
}
