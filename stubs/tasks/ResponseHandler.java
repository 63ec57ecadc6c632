// Stand-in for Play services Continuation (Task.continueWith): turns a finished task into a value.
package tasks;

public interface ResponseHandler {
    Object handle(RpcResponse response) throws java.io.IOException;
}
