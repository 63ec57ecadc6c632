// Stand-in for Play services TaskCompletionSource: the producer side of a Task.
package tasks;

public class TaskCompletionSource implements app.net.TaskListener {
    public final Task a = new Task();
    public final Task task = a;

    @Override
    public void setResult(Object value) {
        a.setResult(value);
    }

    @Override
    public void setException(Exception e) {
        a.setException(e);
    }
}
