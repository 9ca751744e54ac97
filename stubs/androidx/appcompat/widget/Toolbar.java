// Stand-in for AndroidX AppCompat Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ToolbarMenu;

public class Toolbar extends android.widget.Toolbar {
    // Presenter of the expanded action view; none is expanded here.
    public ToolbarMenu Y0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the overflow menu. */
    public boolean n() {
        return showOverflowMenu();
    }
}
