// Stand-in for androidx.core.app.NotificationCompat.BigPictureStyle.
package compat;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

public class BigPictureStyle {
    public IconCompat picture;
    public boolean showBigPictureWhenCollapsed;

    /** Called after picture is set: a bitmap picture is what the expanded view shows. */
    public void updatePicture() {
        showBigPictureWhenCollapsed = false;
    }

    Bitmap bitmap() {
        return picture != null && picture.mObj1 instanceof Bitmap ? (Bitmap) picture.mObj1 : null;
    }
}
