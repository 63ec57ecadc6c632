/*
 * A single-method callback that is invoked with the Status of a finished call.
 */
package app.callback;

import com.google.android.gms.common.api.Status;

/** Told the status a pending API call finished with. */
public interface StatusCallback {
    void onResult(Status result);
}
