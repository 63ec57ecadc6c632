/*
 * A single-method contract: replace the items shown with the given list.
 */
package adapter;

import java.util.List;

import model.Ruppu;

/** A list adapter of items that takes a new list to show (the search screen's adapter). */
public interface ItemListAdapter {
    void submitList(List<Ruppu> list);
}
