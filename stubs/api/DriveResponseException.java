// Stand-in for google-api-client's GoogleJsonResponseException (a failed call with its details).
package api;

import java.io.IOException;

public class DriveResponseException extends IOException {
    public final Object details;

    public DriveResponseException(String message, Object details) {
        super(message);
        this.details = details;
    }
}
