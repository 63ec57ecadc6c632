/*
 * A single-method sink through which a background job hands back its result.
 */
package callback;

/** Receives a background job's result (the worker's completer, given to the Drive backup). */
public interface CompletionCallback {
    void complete(Object result);
}
