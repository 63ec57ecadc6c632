/*
 * Bridges two callback interfaces into home-screen names. Each default forwards an
 * ItemActionListener or SelectionListener call unchanged to its matching method here, so the home
 * screen implements only onItemLongClicked, onSelectedListChanged and onItemCheckedChanged.
 */
package app.list;

import java.util.List;

import model.Ruppu;

/**
 * The home screen's names for the list callbacks: a long click toggles an item's selection, the
 * selected list changed, an item's check changed. They serve ItemActionListener and
 * SelectionListener through the defaults below.
 */
public interface ItemListener extends ItemActionListener, SelectionListener {
    void onItemLongClicked(Ruppu item, int position);

    void onSelectedListChanged(List list);

    void onItemCheckedChanged(Ruppu item);

    @Override
    default void onItemToggled(Ruppu item, int position) {
        onItemLongClicked(item, position);
    }

    @Override
    default void onSelectionChanged(List<Ruppu> selectedItems) {
        onSelectedListChanged(selectedItems);
    }

    @Override
    default void onItemChanged(Ruppu item) {
        onItemCheckedChanged(item);
    }
}
