/*
 * Describes one picture load and carries it out in two ways. build fetches on the caller's thread
 * and returns the bitmap, or null after logging a failure. into runs the same fetch on the
 * loader's executor and posts the outcome back through a main-looper handler. Both paths can crop
 * a copy of the fetched bitmap to a circle. Before the background work starts, into stores the
 * view's application context on the shared loader and sets the view's scale type from options.
 */
package app.player.tasks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import app.notification.BitmapCircles;

/**
 * One picture to load into a view: fetched by the ImageLoader off the main thread, optionally
 * cut to a circle, then set on the view on the main thread; the callback hears how it went.
 */
public class ImageRequest {
    /** Told when the picture is shown or could not be loaded. */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    /**
     * Shared with every request that uses this loader; into writes its context field.
     */
    public final ImageLoader loader;
    public final String uri;
    public final RequestOptions options = new RequestOptions();
    public boolean noFade;
    public boolean circle;

    public ImageRequest(ImageLoader loader, String uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public ImageRequest(ImageLoader loader, android.net.Uri uri) {
        this(loader, uri == null ? null : uri.toString());
    }

    /** Loads the picture now, on the calling (background) thread; null when it cannot be loaded. */
    public final Bitmap build() {
        try {
            Bitmap bitmap = loader.fetch(uri);
            // With circle set, an immutable copy is cropped rather than the fetched bitmap; any
            // exception thrown here is caught below, so build yields null.
            return circle ? BitmapCircles.cropToCircle(bitmap.copy(bitmap.getConfig(), false)) : bitmap;
        } catch (Exception e) {
            Log.e("ImageRequest", "load failed: " + uri, e);
            return null;
        }
    }

    public final void into(ImageView view, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // content: addresses are opened through the app's resolver.
        if (view != null) loader.context = view.getContext().getApplicationContext();
        // Only centerCrop is read: true gives CENTER_CROP, false gives FIT_CENTER.
        if (view != null) view.setScaleType(options.centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        loader.executor.execute(() -> {
            try {
                Bitmap bitmap = loader.fetch(uri);
                Bitmap shown = circle ? BitmapCircles.cropToCircle(bitmap.copy(bitmap.getConfig(), false)) : bitmap;
                // The view and callback are touched only on the main thread, and success is
                // reported after the bitmap is set.
                main.post(() -> {
                    if (view != null) view.setImageBitmap(shown);
                    if (callback != null) callback.onSuccess();
                });
            } catch (Exception e) {
                Log.e("ImageRequest", "load failed: " + uri, e);
                // A failure never changes the view; only the callback hears the exception, also on
                // the main thread.
                main.post(() -> {
                    if (callback != null) callback.onError(e);
                });
            }
        });
    }
}
