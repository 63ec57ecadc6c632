package app.lifecycle;

import androidx.lifecycle.Observer;

/** An observer of an editor's live item: a change (I) reaches onChanged. */
public interface ChangeObserver extends Observer {
    void onChanged(Object payload);

    @Override
    default void I(Object value) {
        onChanged(value);
    }
}
