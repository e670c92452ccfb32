// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior, as the renamed build
// calls it: m is the sheet's drag state (0 idle, 1 dragging, 2 settling).
package com.google.android.material.sidesheet;

import unnamed.xq1;

public class SideSheetBehavior extends xq1 {
    public int m;
}
