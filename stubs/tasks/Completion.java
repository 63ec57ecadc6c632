// Stand-in for Play services OnCompleteListener.
package tasks;

public interface Completion {
    void onComplete(RpcResponse task);
}
