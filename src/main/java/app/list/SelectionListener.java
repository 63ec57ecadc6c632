/*
 * Receives SelectableAdapter's selected items and its selection-mode switches.
 */
package app.list;

import java.util.List;

import model.Ruppu;

public interface SelectionListener {
    void onSelectionChanged(List<Ruppu> selectedItems);
    void onSelectionModeChanged(boolean enabled);
}
