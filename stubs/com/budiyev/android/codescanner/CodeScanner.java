// Stands in for the code-scanner library's CodeScanner: no camera here; frames handed to decodeFrame are decoded with zxing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import N4.c_2;
import com.google.zxing.Result;

import java.util.EnumMap;
import java.util.List;

public final class CodeScanner {
    public final Object a = new Object();
    public final CodeScannerView b;
    public final SurfaceHolder e;
    public final SurfaceHolder.Callback f = new SurfaceHolder.Callback() {
        // These surface callbacks do nothing here, while the library's CodeScanner starts and
        // stops the camera preview as the surface changes.
        @Override public void surfaceCreated(SurfaceHolder holder) {}
        @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
        @Override public void surfaceDestroyed(SurfaceHolder holder) {}
    };
    public volatile List m;
    public volatile DecodeCallback n;
    public volatile DecoderWrapper o;
    public volatile boolean q;
    public volatile boolean s = true;
    public volatile boolean t;
    public volatile boolean w;
    /** Scan mode: 1 single, 2 continuous, 3 preview only. */
    public volatile int D = 1;
    /** Auto-focus mode: 1 safe, 2 continuous. */
    public volatile int E = 1;

    public CodeScanner(Context context, CodeScannerView view) {
        b = view;
        SurfaceView surface = new SurfaceView(context);
        e = surface.getHolder();
        e.addCallback(f);
    }

    /** Auto-focus on or off. */
    public void c(boolean enabled) {
        synchronized (a) {
            s = enabled;
        }
    }

    /** Applies the auto-focus setting to the (absent) camera. */
    public void d(boolean enabled) {
        s = enabled;
    }

    /** Torch on or off; kept as a flag since there is no camera. */
    public void e(boolean enabled) {
        synchronized (a) {
            t = enabled;
        }
    }

    /** Starts the preview: builds the decoder with the chosen formats and callback. */
    public void g() {
        // Nothing touches a camera here, whereas the library's startPreview opens the camera
        // before previewing.
        synchronized (a) {
            if (!q) {
                EnumMap hints = new EnumMap(c_2.class);
                if (m != null) hints.put(c_2.POSSIBLE_FORMATS, m);
                o = new DecoderWrapper(new Decoder(hints, n));
                q = true;
            }
            w = true;
        }
    }

    public void i(boolean active) {
        w = active;
    }

    /** Releases the decoder. */
    public void a() {
        synchronized (a) {
            q = false;
            w = false;
            o = null;
        }
    }

    /**
     * A camera frame: decoded while the preview runs (not in preview-only mode); a code found goes
     * to the decode callback, and single mode then stops the preview. Returns whether a code was found.
     */
    public boolean decodeFrame(Bitmap frame) {
        DecoderWrapper decoder;
        synchronized (a) {
            decoder = o;
            if (!q || !w || decoder == null || D == 3) return false;
        }
        Result result = decoder.mDecoder.mReader.decode(frame);
        if (result == null) return false;
        if (D == 1) w = false;
        DecodeCallback callback = decoder.mDecoder.mCallback;
        if (callback != null) callback.onDecoded(result);
        return true;
    }
}
