// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the name some callers cast to.
package lifecycle;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelOwner extends ViewModelStoreOwner {
}
