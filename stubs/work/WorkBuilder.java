// Stand-in for androidx.work.WorkRequest.Builder as BootReceiver names it.
package work;

public abstract class WorkBuilder extends WorkRequestBuilder {
    protected WorkBuilder(Class<?> workerClass) {
        super(workerClass);
    }
}
