// Stand-in for Play services GooglePlayServicesAvailabilityException.
package errors;

import android.content.Intent;

/**
 * Carries no connection status code.
 */
public class RecoverableError extends com.google.android.gms.auth.UserRecoverableAuthException {
    public RecoverableError(String message, Intent intent) {
        super(message, intent);
    }
}
