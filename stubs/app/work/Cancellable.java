// Stand-in for a cancellable operation (what a CancellationSignal listener stops).
package app.work;

public interface Cancellable {
    void cancel();
}
