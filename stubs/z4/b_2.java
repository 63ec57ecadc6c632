// Stand-in for FirebaseRemoteConfig's activate step (generated name z4.b_2): copies the fetched values to the
// active ones; the task's result says whether they changed.
package z4;

import tasks.Task;

public final class b_2 implements A2.h_2 {
    public final c_2 config;

    public b_2(c_2 config) {
        this.config = config;
    }

    @Override
    public Task m(Object ignored) {
        boolean changed = !config.c.values().equals(config.d.values());
        if (changed) config.d.put(config.c.values());
        Task task = new Task();
        task.setResult(changed);
        return task;
    }
}
