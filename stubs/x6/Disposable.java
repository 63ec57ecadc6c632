// Stand-in for kotlinx.coroutines.DisposableHandle.
package x6;

public interface Disposable {
    void dispose();
}
