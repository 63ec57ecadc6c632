// Stand-in for Play services Tasks (generated name w2.k2_2): n forResult, Y whenAllComplete, d call(callable, executor).
package w2;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import A2.i_2;
import A2.r_2;

public final class k2_2 {
    private k2_2() {
    }

    public static r_2 n(Object result) {
        r_2 task = new r_2();
        task.setResult(result);
        return task;
    }

    public static r_2 Y(i_2... tasks) {
        r_2 all = new r_2();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.setResult(Arrays.asList(tasks));
        for (i_2 t : tasks) {
            t.addOnCompleteListener(done -> {
                if (left.decrementAndGet() == 0) all.setResult(Arrays.asList(tasks));
            });
        }
        return all;
    }

    public static r_2 d(Callable callable, Executor executor) {
        r_2 task = new r_2();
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
