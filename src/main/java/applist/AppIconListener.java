/*
 * Single-method callback that passes the tapped icon view to the app-list editor.
 */
package applist;

import com.google.android.material.imageview.ShapeableImageView;

/** The app-list editor: an empty slot's icon was tapped to add an app. */
public interface AppIconListener {
    void onIconClick(ShapeableImageView icon);
}
