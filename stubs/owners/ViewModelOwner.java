// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the name some callers cast to.
package owners;

public interface ViewModelOwner extends k0.Y_2 {
}
