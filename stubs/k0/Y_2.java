// Stand-in for androidx.lifecycle.ViewModelStoreOwner (generated name k0.Y_2): the store maps a view
// model's class name to the instance kept for its owner.
package k0;

import java.util.Map;

public interface Y_2 {
    Map<String, Object> getViewModelStore();
}
