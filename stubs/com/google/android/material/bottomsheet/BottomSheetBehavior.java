// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: U the sheet view, i_3 the
// listener told the hide fraction.
package com.google.android.material.bottomsheet;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    public WeakReference U;
    public e3.g_2 i_3;
}
