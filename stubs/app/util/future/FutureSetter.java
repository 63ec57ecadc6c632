// Stand-in for Firebase's Deferred.DeferredHandler: told when the deferred value is provided.
package app.util.future;

public interface FutureSetter {
    void handle(FutureValue value);
}
