// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: dragState is the
// sheet's drag state (0 idle, 1 dragging, 2 settling).
package com.google.android.material.bottomsheet;

import unnamed.Behavior;

public class BottomSheetBehavior extends Behavior {
    public int dragState;
}
