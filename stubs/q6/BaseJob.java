// Stand-in for kotlinx.coroutines.JobSupport: completes once, with a value or a FailedCompletion.
package q6;

public class BaseJob {
    private Object state;

    public synchronized boolean makeCompleting(Object proposedUpdate) {
        if (state != null) {
            return false;
        }
        state = proposedUpdate;
        notifyAll();
        return true;
    }

}
