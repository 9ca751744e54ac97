// Stand-in for AndroidX AppCompat ActionMenuItemView.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ActionMenuItem;
import unnamed.ItemInvoker;
import unnamed.PopupCallback;

/**
 * AppCompat's constructors also read size attributes and set a click listener; these only call
 * TextView's constructors.
 */
public class ActionMenuItemView extends TextView {
    // The item shown.
    public ActionMenuItem u0;
    public ItemInvoker x0;
    public PopupCallback z0;

    public ActionMenuItemView(Context context) {
        super(context);
    }

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
