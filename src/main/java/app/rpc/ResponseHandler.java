/*
 * Chains three default methods so an implementer overrides exactly one level: handle calls
 * callUnchecked, which calls createResult. An implementer that overrides none of them throws
 * UnsupportedOperationException when handle is called.
 */
package app.rpc;

import tasks.RpcResponse;

/**
 * A task continuation (tasks.ResponseHandler) under the names its implementers use: handle leads to
 * callUnchecked, which leads to createResult; each implementer overrides the one it names.
 */
public interface ResponseHandler extends tasks.ResponseHandler {
    @Override
    default Object handle(RpcResponse response) {
        return callUnchecked(response);
    }

    default Object callUnchecked(RpcResponse response) {
        return createResult(response);
    }

    default Object createResult(RpcResponse response) {
        throw new UnsupportedOperationException("This continuation has no body");
    }
}
