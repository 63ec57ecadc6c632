package app.tasks;

import tasks.TaskCompletionSource;

/** The completion source of a remote call; listeners of its task are filed under it. */
public class Key extends TaskCompletionSource {
}
