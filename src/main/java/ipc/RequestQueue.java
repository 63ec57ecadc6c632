/*
 * Passes requests through one connection. offer looks up whether any service handles the
 * registration intent in the messaging package, then fails the request's task with an IpcException
 * either way. When no service is found, the queue marks itself closed, so every later offer
 * returns false and the caller must open another queue.
 */
package ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Connection to the Play services messaging service for one batch of requests. No such
 * service is installed here, so every request fails as when Play services is missing.
 */
public class RequestQueue {
    private final MessengerIpcClient client;
    private boolean closed;

    public RequestQueue(MessengerIpcClient client) {
        this.client = client;
    }

    /** False once this connection is closed; the client then opens a new one. */
    public synchronized boolean offer(QueuedRequest request) {
        // synchronized keeps this check and the closing below from interleaving between threads.
        if (closed) return false;
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        // The client's primary object is used as the Context for the package manager lookup.
        List<ResolveInfo> services = ((Context) client.primary).getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            closed = true;
            request.completion.setException(new IpcException("MISSING_INSTANCEID_SERVICE"));
            // True means the request was taken and its task settled, not that it succeeded.
            return true;
        }
        request.completion.setException(new IpcException("SERVICE_NOT_AVAILABLE"));
        return true;
    }
}
