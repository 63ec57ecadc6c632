// Stand-in for Material's BadgeState: a the requested state, b the current one.
package com.google.android.material.badge;

public class BadgeState {
    /** K visible, D the number shown. */
    public static class State {
        public Boolean K = Boolean.TRUE;
        public int D = -1;
    }

    public final State a = new State();
    public final State b = new State();
}
