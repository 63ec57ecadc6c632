// Stand-in for Play services GoogleSignInAccount: the signed-in account kept by the sign-in stand-in.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInAccount {
    /** id token */
    public final String w;
    /** email */
    public final String x;
    /** display name */
    public final String y;
    /** photo url */
    public final Uri z;
    public final Set<Scope> scopes = new LinkedHashSet<>();

    public GoogleSignInAccount(String idToken, String email, String displayName, Uri photoUrl, Set<Scope> granted) {
        this.w = idToken;
        this.x = email;
        this.y = displayName;
        this.z = photoUrl;
        if (granted != null) scopes.addAll(granted);
    }

    public String getIdToken() {
        return w;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + x + "}";
    }
}
