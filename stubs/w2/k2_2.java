// Stand-in for Play services Tasks (generated name w2.k2_2): n forResult, Y whenAllComplete, d call(callable, executor).
package w2;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.Task;

public final class k2_2 {
    private k2_2() {
    }

    public static Task n(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    /**
     * A null array throws here, whereas Play services Tasks.whenAllComplete returns a finished
     * task holding an empty list.
     */
    public static Task Y(Task... tasks) {
        Task all = new Task();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.setResult(Arrays.asList(tasks));
        for (Task t : tasks) {
            t.addOnCompleteListener(done -> {
                if (left.decrementAndGet() == 0) all.setResult(Arrays.asList(tasks));
            });
        }
        return all;
    }

    public static Task d(Callable callable, Executor executor) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
