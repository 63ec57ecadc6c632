/*
 * Adds a list-change notice to ItemRemoveListener, so one listener hears both removals and
 * whole-list changes.
 */
package applist;

import java.util.List;

import adapter.ItemRemoveListener;

/** The app-list editor's slots: an app removed from a slot, the slots changed. */
public interface AppSlotListener extends ItemRemoveListener {
    void onListChanged(List list);
}
