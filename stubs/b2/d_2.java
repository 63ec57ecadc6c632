// Stand-in for Play services ApiException under its generated name: q carries the status code as v.
package b2;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    /** The status of a failed call: v is its code. */
    public static final class Code {
        public final int v;
        public final Status status;

        public Code(Status status) {
            this.status = status;
            this.v = status.statusCode;
        }
    }

    public final Code q;

    public d_2(Status status) {
        super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));
        this.q = new Code(status);
    }
}
