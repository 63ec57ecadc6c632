// Stand-in for androidx.lifecycle.ViewModelStoreOwner: the store maps a view
// model's class name to the instance kept for its owner.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    Map<String, Object> getViewModelStore();
}
