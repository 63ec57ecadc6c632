package lifecycle;

/** An observer of the app's live lists: a change (I) reaches onResult. */
public interface ActivityOwner extends k0.A_2 {
    default void onResult(Object value) {
    }

    @Override
    default void I(Object value) {
        onResult(value);
    }
}
