/*
 * Checked exception for IPC failures, with an optional message and cause.
 */
package ipc;

public final class IpcException extends Exception {
    public IpcException() {
    }

    public IpcException(String str) {
        super(str);
    }

    public IpcException(String str, Throwable th) {
        super(str, th);
    }
}
