// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: o the sheet view, m its
// width, l and n the inner and outer margins.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference o;
    public int l;
    public int m;
    public int n;
}
