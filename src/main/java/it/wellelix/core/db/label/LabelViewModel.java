/*
 * Android ViewModel that creates its own LabelRepository from the application when constructed,
 * giving UI code label access.
 */
package it.wellelix.core.db.label;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public final class LabelViewModel extends AndroidViewModel {

  public final LabelRepository repository;

  // --- constructor ---
  public LabelViewModel(Application application) {
    super(application);
    this.repository = new LabelRepository(application);
  }
}
