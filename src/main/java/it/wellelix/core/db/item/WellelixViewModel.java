/*
 * Holds a plain WellelixRepository for a screen, without the sync jobs that ItemRepository queues.
 */
package it.wellelix.core.db.item;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public final class WellelixViewModel extends AndroidViewModel {
    public final WellelixRepository repository;

    public WellelixViewModel(Application application) {
        super(application);
        this.repository = new WellelixRepository(application);
    }
}
