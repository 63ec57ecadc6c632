/*
 * Narrows AuthErrorWrapper further: a(), getRecoverableException and getCause all cast the wrapped
 * exception to RecoverableError, so only a RecoverableError wrapped at construction can be read
 * back without ClassCastException.
 */
package auth.error;

import errors.AuthError;
import errors.RecoverableError;

import com.google.android.gms.auth.UserRecoverableAuthException;

public final class RecoverableAuthError
        extends AuthErrorWrapper {
    public RecoverableAuthError(AuthError e) {
        super(e);
    }

    @Override
    public final AuthError a() {
        return (RecoverableError) super.getRecoverableException();
    }

    @Override
    public final UserRecoverableAuthException getRecoverableException() {
        return (RecoverableError) super.getRecoverableException();
    }

    @Override
    public final Throwable getCause() {
        return (RecoverableError) super.getRecoverableException();
    }
}
