/*
 * Gets a video's first frame from a MediaMetadataRetriever, first by frame index and then by time
 * when that call fails.
 */
package app.core.context;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** A video's first frame, read by index from API 28 on (falls back to the frame at time 0). */
public final class RetrieverCompat {
    public static Bitmap getFrame(MediaMetadataRetriever retriever) {
        try {
            return retriever.getFrameAtIndex(0);
        } catch (RuntimeException e) {
            // Any runtime failure of the index call, such as an invalid index, falls back to the
            // frame at or near time 0.
            return retriever.getFrameAtTime(0);
        }
    }
}
