// Stand-in for Play services SuccessContinuation (Task.onSuccessTask): maps a result to a new task.
package tasks;

public interface BundleMapper {
    Task map(Object result);
}
