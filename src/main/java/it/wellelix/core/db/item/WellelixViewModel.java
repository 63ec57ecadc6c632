package it.wellelix.core.db.item;

import android.app.Application;

public final class WellelixViewModel extends k0.a_2 {
    public final WellelixRepository repository;

    public WellelixViewModel(Application application) {
        super(application);
        this.repository = new WellelixRepository(application);
    }
}
