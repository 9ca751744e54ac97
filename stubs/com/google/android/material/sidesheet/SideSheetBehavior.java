// Stand-in for Material SideSheetBehavior.
package com.google.android.material.sidesheet;

import unnamed.DragState;

public class SideSheetBehavior {
    // State; 2 is settling.
    public int h = 5;
    public DragState i;
    // Hide friction.
    public float k = 0.1f;
    // Child width.
    public int l;
    // Parent width.
    public int m;
    // Parent inner edge.
    public int n;
    // Inner margin.
    public int o;

    /** Sets the state. */
    public void w(int state) {
        h = state;
    }
}
