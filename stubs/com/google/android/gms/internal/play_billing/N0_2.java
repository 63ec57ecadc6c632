// Stand-in for Play Billing's log-entry proto (generated name N0_2): optional info plus one event or flow event.
package com.google.android.gms.internal.play_billing;

public class N0_2 {
    public J0_2 info;
    public z0_2 event;
    public C0_2 flowEvent;

    public static F_2 m() {
        return new F_2(new N0_2());
    }

    public static void o(N0_2 entry, J0_2 info) {
        entry.info = info;
    }

    public static void p(N0_2 entry, z0_2 event) {
        entry.event = event;
    }

    public static void l(N0_2 entry, C0_2 flowEvent) {
        entry.flowEvent = flowEvent;
    }
}
