/*
 * A callback pair for a background job: one method for its value and one for its exception.
 */
package app.core.result;

/** Receives a background job's value, or the exception it failed with. */
public interface ResultSink {
    void onResult(Object result);

    void onError(Exception e);
}
