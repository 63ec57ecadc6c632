package app.list;

/**
 * Adds nothing. It behaves exactly like ItemListAdapter2 for the same owner.
 */
public final class SimpleItemListAdapter extends ItemListAdapter2 {
    public SimpleItemListAdapter(WellelixDao owner) {
        super(owner);
    }
}
