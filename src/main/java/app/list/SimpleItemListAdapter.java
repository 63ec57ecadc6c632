package app.list;

/**
 * Adds nothing. It behaves exactly like ItemListAdapter2 for the same owner.
 */
public final class SimpleItemListAdapter extends ItemListAdapter2 implements adapter.ItemListAdapter {
    public SimpleItemListAdapter(WellelixDao owner) {
        super(owner);
    }
}
