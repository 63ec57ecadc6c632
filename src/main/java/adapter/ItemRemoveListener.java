/*
 * Reports the slot position together with the entry that was removed from it.
 */
package adapter;

import model.AppListEntry;

/** Told when an app is removed from a slot of the app-list grid. */
public interface ItemRemoveListener {
    void onItemRemoved(int position, AppListEntry entry);
}
