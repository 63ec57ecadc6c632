// Stand-in for Play services Continuation: turns a finished task into a value.
package com.google.android.gms.tasks;

import tasks.Task;

public interface Continuation {
    Object then(Task task) throws Exception;
}
