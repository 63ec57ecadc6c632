/*
 * Turns a finished media load into a preview on the share screen, and the host must be a
 * ShareActivity because both paths cast it to one. Mode 0 grabs a frame from the file with
 * MediaMetadataRetriever and marks the item as type 8 with the audio icon. Any other mode renders
 * the first page of the file as a PDF and marks it as type 6 with the file icon. Both paths reset
 * the activity, store the name, URI string and bitmap, show the thumbnail and save button, hide
 * the loading view and animate the change, while a failed load dismisses the share layer.
 */
package app.share;

import app.core.context.RetrieverCompat;
import app.notification.MediaLoadListener;
import it.wellelix.R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.transition.TransitionManager;
import android.view.View;

import it.wellelix.ui.share.ShareActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class DocumentLoadCallback
implements MediaLoadListener {
    /**
     * Selects the branch in both callbacks: 0 for the frame-grab path, any other value for the PDF
     * path.
     */
    public final int mode;
    public final ShareDispatchLayer host;

    public DocumentLoadCallback(ShareDispatchLayer shareDispatchLayer, int mode) {
        this.mode = mode;
        this.host = shareDispatchLayer;
    }

    @Override
    public final void onMediaLoaded(String name, Uri uri, File file) {
        switch (this.mode) {
            case 0: {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // Reads from the local file path, while the uri is only stored as text further
                // down.
                retriever.setDataSource(file.getAbsolutePath());
                // getFrameAtTime() returns null when no frame can be taken, which leaves the
                // thumbnail empty.
                Bitmap bitmap = Build.VERSION.SDK_INT >= 28 ? RetrieverCompat.getFrame(retriever) : retriever.getFrameAtTime();
                try {
                    // The retriever is released before the UI update, and a failure here is only
                    // printed while the bitmap is still used.
                    retriever.release();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                String uriString = uri.toString();
                ShareActivity shareActivity = (ShareActivity)this.host;
                shareActivity.resetState();
                shareActivity.resetPreview();
                shareActivity.typeIcon.setImageResource(R.drawable.ic_type_audio);
                shareActivity.type = 8;
                shareActivity.title = name;
                shareActivity.content = uriString;
                shareActivity.previewBitmap = bitmap;
                shareActivity.thumbnailView.setVisibility(View.VISIBLE);
                shareActivity.thumbnailView.setImageBitmap(bitmap);
                shareActivity.applyTitle(name, true);
                shareActivity.loadingView.setVisibility(View.GONE);
                shareActivity.saveButton.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(shareActivity.rootLayout);
                return;
            }
        }
        // Stays null if the file cannot be opened, cannot be parsed as a PDF or has no pages, and
        // the preview then shows no image.
        Bitmap bitmap = null;
        // Render the first page of the PDF as the preview
        render: {
            ParcelFileDescriptor descriptor;
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
            catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
                break render;
            }
            PdfRenderer renderer;
            try {
                renderer = new PdfRenderer(descriptor);
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
                break render;
            }
            if (renderer.getPageCount() > 0) {
                PdfRenderer.Page page = renderer.openPage(0);
                // The bitmap takes the page size in points at one pixel per point, so a 612 by 792
                // page yields a 612 by 792 bitmap.
                bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Fills the bitmap with opaque white (-1 is 0xFFFFFFFF) so transparent page areas
                // show as white rather than black.
                canvas.drawColor(-1);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY, and the page must be closed
                // before the renderer can be closed.
                page.render(bitmap, null, null, 1);
                page.close();
            }
            // Closing the renderer also closes the descriptor it was given.
            renderer.close();
        }
        String uriString = uri.toString();
        ShareActivity shareActivity = (ShareActivity)this.host;
        shareActivity.resetState();
        shareActivity.resetPreview();
        shareActivity.typeIcon.setImageResource(R.drawable.ic_type_file);
        shareActivity.type = 6;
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
            default: {
                this.host.dismissShareLayer();
                return;
            }
            case 0: 
        }
        this.host.dismissShareLayer();
    }
}
