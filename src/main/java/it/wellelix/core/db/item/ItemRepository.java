package it.wellelix.core.db.item;

import android.app.Application;

/** The item repository under the name the home and edit screens use. */
public final class ItemRepository extends WellelixRepository {
    public ItemRepository(Application application) { super(application); }
}
