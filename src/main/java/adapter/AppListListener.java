/*
 * Two callbacks from the app-list grid to its owner: one carries the changed slot list, the other
 * the tapped icon view.
 */
package adapter;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

/** The app-list grid's owner: the slots changed, or an empty slot's icon was tapped to add an app. */
public interface AppListListener {
    void onListChanged(List list);

    void onIconClicked(ShapeableImageView view);
}
