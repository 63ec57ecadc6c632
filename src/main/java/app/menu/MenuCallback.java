/*
 * onFinished is required, while refresh defaults to a no-op.
 */
package app.menu;

/** Told when a shown menu is done with; refresh redraws what the menu covered. */
public interface MenuCallback {
    void onFinished(MenuModel menu);

    default void refresh() {
    }
}
