package it.wellelix.core.db.item;

import android.app.Application;

public final class ItemViewModel extends k0.a_2 {
    public final ItemRepository repository;

    public ItemViewModel(Application application) {
        super(application);
        this.repository = new ItemRepository(application);
    }
}
