// Stand-in for Play Billing's proto builder (generated name F_2): v is the message being built.
package com.google.android.gms.internal.play_billing;

public class F_2 {
    public Object v;
    private boolean built;

    public F_2(Object message) {
        this.v = message;
    }

    /** copyOnWrite: a built message is not changed afterwards. */
    public void c() {
        if (built) throw new IllegalStateException("already built");
    }

    public Object a() {
        built = true;
        return v;
    }
}
