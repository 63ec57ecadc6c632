/*
 * Declares the callback a list adapter calls when a row is tapped, passing the item and its row
 * view.
 */
package app.home;

import android.view.View;

import model.Ruppu;

/** Told when a listed item is tapped, with the tapped view (for the shared-element transition). */
public interface HomeCallback {
    void onItemClicked(Ruppu item, View view);
}
