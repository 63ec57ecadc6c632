/*
 * Turns a finished media load into a share-screen preview on a host that must be a ShareActivity.
 * Mode 0 shows no thumbnail: it marks the item as type 10 with the alarm icon and shows a tinted
 * placeholder in the file icon. Any other mode decodes the image behind the URI through the
 * content resolver, marks it as type 4, hides the input layout and enables saving. Both paths
 * store the name and URI string, show the save button, hide the loading view and animate the
 * change, while a failed load dismisses the share layer.
 */
package app.share;

import compat.AppThemeHolder;
import compat.ColorResolver;
import compat.DrawableResolver;
import app.drawable.DrawableTint;

import app.notification.MediaLoadListener;
import it.wellelix.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;

import it.wellelix.ui.share.ShareActivity;

import java.io.File;
import java.io.IOException;

public final class ImageLoadCallback
implements MediaLoadListener {
    /**
     * 0 picks the placeholder path, and any other value decodes the image.
     */
    public final int mode;
    public final ShareDispatchLayer host;

    public ImageLoadCallback(ShareDispatchLayer shareDispatchLayer, int mode) {
        this.mode = mode;
        this.host = shareDispatchLayer;
    }

    @Override
    public final void onMediaLoaded(String name, Uri uri, File file) {
        switch (this.mode) {
            case 0: {
                String uriString = uri.toString();
                ShareActivity shareActivity = (ShareActivity)this.host;
                shareActivity.resetState();
                shareActivity.resetPreview();
                shareActivity.typeIcon.setImageResource(R.drawable.ic_type_alarm);
                shareActivity.type = 10;
                shareActivity.title = name;
                shareActivity.content = uriString;
                // Clearing both the stored bitmap and the view's image means this item carries no
                // preview picture.
                shareActivity.previewBitmap = null;
                shareActivity.thumbnailView.setVisibility(View.GONE);
                shareActivity.thumbnailView.setImageBitmap(null);
                shareActivity.fileIcon.setVisibility(View.VISIBLE);
                Object lock = AppThemeHolder.lock;
                Drawable drawable = DrawableResolver.getDrawable(shareActivity, R.drawable.ic_image_placeholder);
                int color = ColorResolver.getColor(shareActivity, R.color.on_surface);
                // The drawable is tinted only when it resolved, and a null drawable still reaches
                // setImageDrawable, which then shows nothing.
                if (drawable != null) {
                    DrawableTint.setTint(drawable, color);
                }
                shareActivity.fileIcon.setImageDrawable(drawable);
                shareActivity.applyTitle(name, true);
                shareActivity.loadingView.setVisibility(View.GONE);
                shareActivity.saveButton.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
                return;
            }
        }
        Context context = this.host;
        // Only logs whether the local file exists, because the image itself is read from the uri
        // and not from this file.
        Log.e("ShareDispatchLayer", "file: " + file.exists());
        Bitmap bitmap = null;
        try {
            // Any IOException leaves bitmap null, and the preview then goes ahead with an empty
            // thumbnail rather than failing.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
        }
        String uriString = uri.toString();
        ShareActivity shareActivity = (ShareActivity)context;
        shareActivity.resetState();
        shareActivity.resetPreview();
        shareActivity.typeIcon.setImageResource(R.drawable.ic_type_image);
        // Unlike mode 0, the image path hides the input layout and turns the save button on
        // directly.
        shareActivity.inputLayout.setVisibility(View.GONE);
        shareActivity.saveButton.setEnabled(true);
        shareActivity.type = 4;
        shareActivity.title = name;
        shareActivity.content = uriString;
        shareActivity.previewBitmap = bitmap;
        shareActivity.thumbnailView.setVisibility(View.VISIBLE);
        shareActivity.thumbnailView.setImageBitmap(bitmap);
        shareActivity.applyTitle(name, true);
        shareActivity.loadingView.setVisibility(View.GONE);
        shareActivity.saveButton.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
    }

    @Override
    public final void onMediaFailed() {
        switch (this.mode) {
            case 1: {
                this.host.dismissShareLayer();
                return;
            }
        }
        this.host.dismissShareLayer();
    }
}
