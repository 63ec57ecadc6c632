/*
 * Process-wide singleton that turns an address into a Bitmap. load only creates a request, while
 * fetch does the blocking work: it checks the memory cache, opens a stream by scheme, decodes it
 * and caches the result under the original address string.
 */
package app.player.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import cache.MemoryCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from http(s), file and content addresses into bitmaps, with a memory cache;
 * requests are made through load(uri).
 */
public final class ImageLoader {
    private static ImageLoader instance;

    /**
     * The cache limit is 16 * 1024 * 1024 = 16,777,216; how each entry counts against it is up to
     * MemoryCache.
     */
    public final MemoryCache cache = new MemoryCache(16 * 1024 * 1024);
    /**
     * Two threads bound how many loads this executor runs at once.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Set this before fetching content or android.resource addresses; while it is null, those
     * addresses fall through to the file branch.
     */
    public Context context;

    public static synchronized ImageLoader get() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    public ImageRequest load(String uri) {
        return new ImageRequest(this, uri);
    }

    /** Blocking fetch of one picture, from the cache when there. */
    public Bitmap fetch(String uri) throws IOException {
        // Null and empty addresses fail with IOException before the cache or Uri.parse is touched.
        if (uri == null || uri.isEmpty()) throw new IOException("No image address");
        Bitmap cached = (Bitmap) cache.get(uri);
        if (cached != null) return cached;
        // A string with no scheme, such as /sdcard/a.jpg, has a null scheme and is opened as a
        // plain file path.
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        InputStream in;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            // Network reads get 10-second connect and read timeouts, and a stall past them
            // surfaces as an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        } else if (("content".equals(scheme) || "android.resource".equals(scheme)) && context != null) {
            in = context.getContentResolver().openInputStream(parsed);
        } else {
            in = new java.io.FileInputStream("file".equals(scheme) ? parsed.getPath() : uri);
        }
        try {
            Bitmap bitmap = imaging.ImageDecoder.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + uri);
            // Only successful decodes are cached, so a failed address is fetched again next time;
            // the finally block closes the stream on every path.
            cache.put(uri, bitmap);
            return bitmap;
        } finally {
            in.close();
        }
    }
}
