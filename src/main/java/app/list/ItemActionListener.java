/*
 * Callbacks for events on a Ruppu item; SelectableAdapter hands one to every holder's bind.
 */
package app.list;

import android.view.View;

import model.Ruppu;

public interface ItemActionListener {
    void onItemChanged(Ruppu item);
    void onItemClicked(Ruppu item, int position, View view);
    void onItemToggled(Ruppu item, int position);
    void onItemOpened(Ruppu item, int position);
}
