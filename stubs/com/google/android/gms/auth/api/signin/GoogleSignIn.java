// Stand-in for Play services GoogleSignIn: getClient(...) a client, getLastSignedInAccount(...) the last signed-in
// account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import signin.GoogleSignInHelper;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, null, null, options, null);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignInHelper.getLastSignedInAccount(context);
    }
}
