// Stand-in for Material CarouselLayoutManager.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    // Width and height of the list.
    public int n;
    public int o;

    public int C() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    public int D() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int E() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int F() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    /** Whether the list is laid out right to left. */
    public boolean E0() {
        return recyclerView != null && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
