/*
 * Two shared converters for RPC results. handle turns a response into its Bundle result or throws
 * IOException, and map wraps a reply Bundle in an already-completed task.
 */
package ipc;

import android.os.Bundle;
import android.util.Log;

import futures.Tasks;

import java.io.IOException;

import tasks.BundleMapper;
import tasks.ResponseHandler;
import tasks.RpcResponse;
import tasks.Task;

public final class RpcResponseConverter implements ResponseHandler, BundleMapper {
    public static final RpcResponseConverter primary = new RpcResponseConverter();
    public static final RpcResponseConverter secondary = new RpcResponseConverter();

    @Override
    public final Object handle(RpcResponse response) throws IOException {
        // A successful response's result is cast to Bundle with no further check.
        if (response.isSuccessful()) {
            return (Bundle) response.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(response.getException());
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        // A failure always becomes an IOException with the fixed message SERVICE_NOT_AVAILABLE and
        // the original exception as cause. The debug log appears only when the Rpc tag is loggable
        // at level 3.
        throw new IOException("SERVICE_NOT_AVAILABLE", response.getException());
    }

    @Override
    public final Task map(Object obj) {
        Bundle bundle = (Bundle) obj;
        int requestId = PendingRequests.requestId;
        // a reply that still carries a messenger is not a result
        if (bundle == null || !bundle.containsKey("google.messenger")) {
            // A null bundle also passes through as a null result.
            return Tasks.forResult(bundle);
        }
        return Tasks.forResult((Object) null);
    }
}
