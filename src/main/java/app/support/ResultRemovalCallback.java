/*
 * Status callback that, when a pending API result reports its status, removes that result from the
 * Presenter's pending map.
 */
package app.support;

import app.callback.StatusCallback;
import app.result.ApiCallResult;
import app.store.Presenter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ResultRemovalCallback implements StatusCallback {

    public final BasePendingResult pendingResult;
    public final Presenter requests;

    /**
     * The ApiCallResult is stored in a BasePendingResult field, so it must be a subtype; the same
     * object is the key removed later.
     */
    public ResultRemovalCallback(Presenter requests, ApiCallResult pendingResult) {
        this.requests = requests;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onResult(Status result) {
        ((Map) requests.pending).remove(pendingResult);
    }
}
