// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: dragState is the sheet's
// drag state (0 idle, 1 dragging, 2 settling).
package com.google.android.material.sidesheet;

import unnamed.Behavior;

public class SideSheetBehavior extends Behavior {
    public int dragState;
}
