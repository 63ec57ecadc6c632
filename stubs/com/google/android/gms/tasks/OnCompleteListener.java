// Stand-in for Play services OnCompleteListener: told when a task finishes.
package com.google.android.gms.tasks;

import tasks.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
