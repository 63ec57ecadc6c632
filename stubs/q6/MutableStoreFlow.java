// Stand-in for kotlinx.coroutines.CompletableDeferred.
package q6;

public final class MutableStoreFlow extends BaseJob implements StoreFlow {
}
