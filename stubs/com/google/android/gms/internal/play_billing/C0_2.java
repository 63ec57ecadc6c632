// Stand-in for the outside SDK class of this name (no real service here).
package com.google.android.gms.internal.play_billing;

public class C0_2 {
}
