// Stand-in for AndroidX AppCompat AppCompatSpinner.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;

/**
 * Unlike AppCompatSpinner, whose constructors also set up background tinting and its own dropdown
 * popup, these constructors only call the platform Spinner's.
 */
public class DropdownSpinner extends Spinner {
    public final Rect backgroundPadding = new Rect();
    // The dropdown width asked for: -1 match, -2 wrap, else pixels.
    public int requestedWidth = -2;

    public DropdownSpinner(Context context) {
        super(context);
    }

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The widest item view of the first 15 from the selection on, plus the background padding. */
    public int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        if (adapter == null) {
            return 0;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        int start = Math.max(0, getSelectedItemPosition());
        int end = Math.min(adapter.getCount(), start + 15);
        start = Math.max(0, start - (15 - (end - start)));
        int width = 0;
        View itemView = null;
        int itemType = 0;
        for (int i = start; i < end; i++) {
            int type = adapter.getItemViewType(i);
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthSpec, heightSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(backgroundPadding);
            width += backgroundPadding.left + backgroundPadding.right;
        }
        return width;
    }
}
