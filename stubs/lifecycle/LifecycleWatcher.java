// Stand-in for androidx.lifecycle.LifecycleObserver under the app's name.
package lifecycle;

public interface LifecycleWatcher {
}
