// Stand-in for androidx.fragment's FragmentManagerViewModel (generated name h0.N_2).
package h0;

import androidx.lifecycle.ViewModel;

public final class N_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public N_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
