// Stand-in for Play Core's TaskCompletionSource: the producer side of a Task.
package app.play;

public class CompletionSource extends tasks.TaskCompletionSource {
}
