// Stand-in for androidx.fragment's FragmentManagerViewModel.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Only the flag; no retained fragments.
 */
public final class FragmentManagerViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
