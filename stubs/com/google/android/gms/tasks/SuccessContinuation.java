// Stand-in for Play services SuccessContinuation: turns a task's result into the task to follow.
package com.google.android.gms.tasks;

import tasks.Task;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
