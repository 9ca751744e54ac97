/*
 * Supplies edge-specific geometry to a SideSheetBehavior, choosing between two mirrored layouts by
 * the side value fixed at construction. Side 0 measures against left edges and left margins; any
 * other value uses right edges and right margins. The offsets it returns are built from the
 * behavior's fields l, m, n and o. getFraction, shouldHide and getHiddenOffset all call
 * getMaxOffset, so that method sets the range the other answers fall in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDelegate extends MessageFormatter {
    /**
     * Only 0 selects the left-edge branch; every other value takes the default branch.
     */
    public final int side;
    public final SideSheetBehavior behavior;
    public SideSheetDelegate(SideSheetBehavior sideSheetBehavior, int i) {
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getEdgeSign() {
        // Only side 0 reports 1; every other side reports 0.
        return switch (side){
            case 0 -> 1;
            default -> 0;
        };
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return switch (side){
            case 0 -> coordinatorLayout.getLeft();
            default -> coordinatorLayout.getRight();
        };
    }

    @Override
    public final int getMinOffset() {
        return switch (side){
            // For side 0, the minimum offset is the negative of behavior.l plus behavior.o.
            case 0 -> -behavior.l - behavior.o;
            default -> behavior.m;
        };
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return switch (side){
            case 0 -> marginLayoutParams.leftMargin;
            default -> marginLayoutParams.rightMargin;
        };
    }

    @Override
    public final int getViewOffset(View view) {
        return switch (side){
            case 0 -> view.getRight() + behavior.o;
            default -> view.getLeft() - behavior.o;
        };
    }

    @Override
    public final boolean shouldHide(View view) {
        return switch (side){
            // Side 0 hides when the right edge is left of half of (max minus min). With max 300
            // and min -100 the threshold is 200, so a right edge at 150 hides.
            case 0 -> view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default -> {
                int left = view.getLeft();
                // The threshold uses integer division, so odd sums round toward zero.
                yield left > (getMaxOffset() + behavior.m) / 2;
            }
        };
    }

    @Override
    public final void setMarginForEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (side){
            case 0 -> marginLayoutParams.leftMargin = i;
            default -> marginLayoutParams.rightMargin = i;
        }
    }

    @Override
    public final int getHiddenOffset() {
        return switch (side){
            case 0 -> -behavior.l;
            default -> getMaxOffset();
        };
    }

    @Override
    public final int getRestingOffset() {
        return switch (side){
            case 0 -> behavior.o;
            default -> behavior.m;
        };
    }

    @Override
    public final float getFraction(int i) {
        return switch (side){
            case 0 -> {
                float minOffset = getMinOffset();
                // Casting minOffset to float makes this a float division. With min -100, max 300
                // and i 100 the result is 200/400 = 0.5. If max equals min, the result is infinity
                // or NaN rather than an exception.
                yield (i - minOffset) / (getMaxOffset() - minOffset);
            }
            default -> {
                float parentEdge = behavior.m;
                // This side measures from behavior.m down toward the maximum. With m 1000, max 700
                // and i 850 the result is 150/300 = 0.5.
                yield (parentEdge - i) / (parentEdge - getMaxOffset());
            }
        };
    }

    @Override
    public final boolean isSwipeToward(float f) {
        return switch (side){
            case 0 -> f > 0.0f;
            default -> f < 0.0f;
        };
    }

    @Override
    public final int getOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return switch (side){
            case 0 -> marginLayoutParams.leftMargin;
            default -> marginLayoutParams.rightMargin;
        };
    }

    @Override
    public final boolean isSwipeDirection(float f, float f2) {
        return switch (side){
            // Both sides apply the same test: horizontal velocity must outweigh vertical velocity
            // and exceed 500 in magnitude.
            case 0 -> Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
            default -> Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
        };
    }

    @Override
    public final boolean shouldSettle(View view, float f) {
        return switch (side){
            // The edge position is projected by behavior.k times the velocity, and the sheet
            // settles once its magnitude passes 0.5.
            case 0 -> Math.abs(((float) view.getLeft()) + (behavior.k * f)) > 0.5f;
            default -> Math.abs(((float) view.getRight()) + (behavior.k * f)) > 0.5f;
        };
    }

    @Override
    public final void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (side){
            case 0 -> {
                // The margin changes only while i is at most behavior.m. Side 0 copies i2, but the
                // other side ignores i2 and uses m minus i, so m 1000 and i 900 give 100.
                if (i <= behavior.m) {
                    marginLayoutParams.leftMargin = i2;
                }
            }
            default -> {
                if (i <= behavior.m) {
                    marginLayoutParams.rightMargin = behavior.m - i;
                }
            }
        }
    }

    @Override
    public final int getMaxOffset() {
        return switch (side){
            // Both results are clamped at 0. For the other side, m 1000, l 300 and o 50 give 650.
            case 0 -> Math.max(0, behavior.n + behavior.o);
            default -> Math.max(0, (behavior.m - behavior.l) - behavior.o);
        };
    }
}
