// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior, as the renamed build
// calls it: u is the sheet's drag state (0 idle, 1 dragging, 2 settling).
package com.google.android.material.bottomsheet;

import unnamed.xq1;

public class BottomSheetBehavior extends xq1 {
    public int u;
}
