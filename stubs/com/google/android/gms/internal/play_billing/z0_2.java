// Stand-in for a Play Billing log proto message (client info / billing event / flow event), carried in N0_2.
package com.google.android.gms.internal.play_billing;

public class z0_2 {
}
