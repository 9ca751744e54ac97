/*
 * Describes a view's on-screen position and size as JSON through ViewJsonBuilder, and a null view
 * gives all zeros; the same location array is overwritten on every call.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public final class ViewPositionTracker {
    public final int[] location;

    public ViewPositionTracker() {
        this(new int[2]);
    }

    public JSONObject describeView(View view) {
        if (view == null) {
            return ViewJsonBuilder.build(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        return ViewJsonBuilder.build(iArr[0], iArr[1], width, height);
    }

    /**
     * The array must hold at least two ints, because getLocationOnScreen writes x and y into it.
     */
    public ViewPositionTracker(int[] iArr) {
        this.location = iArr;
    }
}
