package lifecycle;

import androidx.lifecycle.Observer;

/** An observer of the app's live lists: a change (I) reaches onResult. */
public interface ActivityOwner extends Observer {
    /**
     * Empty by default, so an owner that overrides nothing ignores every value.
     */
    default void onResult(Object value) {
    }

    @Override
    default void I(Object value) {
        onResult(value);
    }
}
