/*
 * Stores a job's outcome and wakes every thread waiting on this object's monitor once either
 * callback runs.
 */
package app.core.task;

import app.core.result.ResultSink;

/** A ResultSink that keeps the outcome: the value or the failure of the job it waited for. */
public class TaskResultSink implements ResultSink {
    public Object result;
    public Exception error;
    /**
     * Set by either callback. A waiter reads it under this object's lock, which is the same
     * monitor both callbacks notify.
     */
    public boolean done;

    @Override
    public synchronized void onResult(Object result) {
        this.result = result;
        done = true;
        notifyAll();
    }

    @Override
    public synchronized void onError(Exception e) {
        this.error = e;
        done = true;
        notifyAll();
    }
}
