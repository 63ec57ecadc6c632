// Stand-in for Play services Auth: GOOGLE_SIGN_IN_API is the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api();
}
