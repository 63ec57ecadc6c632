package app.list;

/**
 * Adds nothing. It behaves exactly like ItemRowAdapter for the same owner.
 */
public final class SimpleItemListAdapter extends ItemRowAdapter implements adapter.ItemListAdapter {
    public SimpleItemListAdapter(WellelixDao owner) {
        super(owner);
    }
}
