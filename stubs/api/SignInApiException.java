// Stand-in for Play services ApiException (a failed call with its Status); the same type as b2.d_2.
package api;

import com.google.android.gms.common.api.Status;

public class SignInApiException extends b2.d_2 {
    public final Status status;

    public SignInApiException(Status status) {
        super(status);
        this.status = status;
    }
}
