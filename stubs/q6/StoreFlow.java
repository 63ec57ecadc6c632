// Stand-in for kotlinx.coroutines.Deferred: a value that arrives later.
package q6;

public interface StoreFlow {
}
