package app.lifecycle;

/** An observer of an editor's live item: a change (I) reaches onChanged. */
public interface ChangeObserver extends k0.A_2 {
    void onChanged(Object payload);

    @Override
    default void I(Object value) {
        onChanged(value);
    }
}
