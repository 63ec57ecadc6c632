/*
 * Immutable error record; cause links to another StatusError, so nested errors form a chain that
 * ends at a null cause.
 */
package status;

/** An error with code, message, domain and an optional cause (the ads SDK's AdError form). */
public class StatusError {
    public final int code;
    public final String message;
    public final String domain;
    public final StatusError cause;
    public final Object responseInfo;

    public StatusError(int code, String message, String domain, StatusError cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
