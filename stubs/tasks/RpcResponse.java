// Stand-in for the Play services Task read side (com.google.android.gms.tasks.Task getters).
package tasks;

public interface RpcResponse {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
