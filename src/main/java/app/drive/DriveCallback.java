/*
 * Only logs the outcome of a Drive call at error level under one fixed tag: the result as the file
 * id, or the failure message. The kind and the worker are kept but never read.
 */
package app.drive;

import android.util.Log;

import callback.ErrorCallback;

/** Result of a Drive call made by a worker; kind 15: DeleteWorker's Drive file delete (the server delete runs apart). */
public class DriveCallback implements ErrorCallback {
    public final int kind;
    public final Object worker;

    public DriveCallback(int kind, Object worker) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public void onResult(Object result) {
        Log.e("DeleteWorker", "drive file deleted with id: " + result);
    }

    @Override
    public void onError(String message) {
        Log.e("DeleteWorker", "drive file not deleted: " + message);
    }
}
