/*
 * Continuation frame for RetryHelper.retry. On resume it stores the result, sets the sign bit of
 * label and calls retry again with itself.
 */
package app.datastore;

public final class RetryContinuation extends c6.ContinuationImpl {

    public Object result;

    public final RetryHelper host;

    public int label;

    public RetryContinuation(final RetryHelper host, final a6.Continuation continuation) {
        super(continuation);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.retry(null, this);
    }
}
