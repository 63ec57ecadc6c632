// Stand-in for androidx.fragment's FragmentManagerViewModel (generated name h0.N_2).
package h0;

public final class N_2 extends k0.Q_2 {
    public final boolean stateAutomaticallySaved;

    public N_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
