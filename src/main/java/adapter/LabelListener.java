package adapter;

/** The label screen observes the stored labels: each change reaches onItemsUpdated. */
public interface LabelListener extends lifecycle.ActivityOwner {
    void onItemsUpdated(Object values);

    @Override
    default void I(Object value) {
        onItemsUpdated(value);
    }
}
