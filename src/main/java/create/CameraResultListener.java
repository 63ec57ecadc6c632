/*
 * Both callback paths work on one CreateQrActivity. A result refreshes its view state, and a
 * decode hands the text to the UI thread. kind matters only for results.
 */
package create;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import app.codec.qr.QrPayload;
import app.tasks.DispatchRunnable;
import it.wellelix.ui.create.CreateQrActivity;
import androidx.activity.result.ActivityResultCallback;

/**
 * The QR screen's callbacks: kinds 0 and 1 are back from the app's settings (storage, camera) and
 * recheck the screen; kind 2 gets each decoded code and shows it as the result on the main thread.
 */
public final class CameraResultListener implements ActivityResultCallback, DecodeCallback {
    public final CreateQrActivity activity;
    public final int kind;

    public CameraResultListener(CreateQrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void g(Object result) {
        activity.updateViewState();
        // Only kind 1 restarts scanning, and only if the permission is now held; kind 0 only
        // refreshes the screen.
        if (kind == 1 && activity.hasCameraPermission()) activity.startScanning();
    }

    @Override
    public void onDecoded(Result result) {
        // The decoded text reaches the views through runOnUiThread, inside DispatchRunnable kind
        // 24 carrying a QrPayload of the text.
        activity.runOnUiThread(new DispatchRunnable(activity, 24, new QrPayload(result.getText())));
    }
}
