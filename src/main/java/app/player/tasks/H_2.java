/*
 * An ImageRequest with alias methods. The constructor turns a null Uri into a null address, d
 * ignores its argument and only sets circle, and c delegates to into.
 */
package app.player.tasks;

import android.net.Uri;
import android.widget.ImageView;

import app.notification.BitmapCircles;

/** An image request under the home screen's names: d(...) cuts it to a circle, c(...) loads it into a view. */
public class H_2 extends ImageRequest {
    public H_2(B_2 picasso, Uri uri) {
        super(picasso.loader, uri == null ? null : uri.toString());
    }

    public final H_2 d(BitmapCircles transformation) {
        circle = true;
        return this;
    }

    public final void c(ImageView view, Callback callback) {
        into(view, callback);
    }
}
