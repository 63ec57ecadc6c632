// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the name some callers cast to.
package lifecycle;

public interface ViewModelOwner extends k0.Y_2 {
}
