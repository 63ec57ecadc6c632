/*
 * Passes an AuthError to ME and casts what ME's a() returns to UserRecoverableAuthException, so
 * a(), getRecoverableException and getCause all return that one object; any other class throws
 * ClassCastException.
 */
package auth.error;

import errors.AuthError;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.internal.ads.ME;

public class AuthErrorWrapper extends ME {
    public AuthErrorWrapper(AuthError c) {
        super(c);
    }

    @Override
    public AuthError a() {
        return getRecoverableException();
    }

    public UserRecoverableAuthException getRecoverableException() {
        return (UserRecoverableAuthException) super.a();
    }

    @Override
    public Throwable getCause() {
        return getRecoverableException();
    }
}
