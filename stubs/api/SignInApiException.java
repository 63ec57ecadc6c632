// Stand-in for Play services ApiException (a failed call with its Status); the same type as ApiException.
package api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

public class SignInApiException extends ApiException {
    public final Status status;

    public SignInApiException(Status status) {
        super(status);
        this.status = status;
    }
}
