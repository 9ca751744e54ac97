// Stand-in for Material BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import unnamed.ViewDragHelper;

public class BottomSheetBehavior {
    // Hideable.
    public boolean b;
    // Peek height.
    public int e;
    // Skip collapsed.
    public boolean I;
    // Fit to contents.
    public boolean J = true;
    // State; 2 is settling.
    public int L = 4;
    public ViewDragHelper M;

    /** Sets the state. */
    public void I(int state) {
        L = state;
    }
}
