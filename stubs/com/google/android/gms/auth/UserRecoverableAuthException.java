// Stand-in for Play services UserRecoverableAuthException (an auth error the user can resolve).
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends errors.AuthError {
    public final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }
}
