// Stand-in for Play Core's ReviewException: a failed review request with its status.
package app.review;

import com.google.android.gms.common.api.Status;

public class ReviewFailure extends Exception {
    public final Status status;

    public ReviewFailure(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
