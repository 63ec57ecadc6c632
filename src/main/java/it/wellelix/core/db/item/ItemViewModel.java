/*
 * Keeps one ItemRepository for a screen; it is made from the Application, so it lasts as long as
 * the ViewModel.
 */
package it.wellelix.core.db.item;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public final class ItemViewModel extends AndroidViewModel {
    public final ItemRepository repository;

    public ItemViewModel(Application application) {
        super(application);
        this.repository = new ItemRepository(application);
    }
}
